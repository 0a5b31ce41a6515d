/*
 * Turns a type into one MethodResolver per SPI entry registered for it. It fetches the entries
 * from MetaMethodProviderImpl for the MDD environment captured at construction and binds each
 * entry to the optional holder. Each bound runtime object is then wrapped with the holder type and
 * the runtime's current process.
 */
package com.e1c.g5rt.appengine.core.bsl.runtime.internal;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.appengine.core.bsl.runtime.api.MethodResolver;
import com.e1c.g5rt.appengine.core.mdd.common.MddEnvironmentProvider;
import com.e1c.g5rt.appengine.core.mdd.common.environments.MddEnvironment;
import com.e1c.g5rt.appengine.core.runtime.api.RuntimeScope;
import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.types.vals.IG5TypeHolder;
import com.e1c.g5rt.xbsl.engine.runtime.RuntimeObject;
import com.e1c.g5rt.xbsl.engine.runtime.SpiEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

@RuntimeScope
final class MethodResolverFactory
{
	private final MetaMethodProviderImpl metaMethodProvider;
	private final DefaultBslRuntime runtime;
	private final MddEnvironment mddEnvironment;

	@Inject
	MethodResolverFactory(MetaMethodProviderImpl metaMethodProvider, DefaultBslRuntime runtime, MddEnvironmentProvider environmentProvider)
	{
		this.metaMethodProvider = metaMethodProvider;
		this.runtime = runtime;
		// The environment is read once here and reused for every later createResolvers call.
		this.mddEnvironment = environmentProvider.getEnvironment();
	}

	List<MethodResolver> createResolvers(IG5Type type, @Nullable IG5TypeHolder source)
	{
		// The holder type is only passed on when there is an actual holder instance
		IG5Type holderType = source == null
			? null
			: type;
		List<SpiEntry> spis = this.metaMethodProvider.getMetaMethods(type, this.mddEnvironment);
		// With no SPI entries the result is an immutable empty list rather than a new ArrayList.
		if (spis.isEmpty())
		{
			return Collections.emptyList();
		}
		List<MethodResolver> methodResolvers = new ArrayList<>(spis.size());
		for (SpiEntry entry : spis)
		{
			RuntimeObject runtimeObject = entry.bind(source);
			// The process is taken from the runtime when each resolver is created, not when a
			// method is later invoked.
			methodResolvers.add(new MethodResolverImpl(runtimeObject, holderType, this.runtime.getProcess()));
		}
		return methodResolvers;
	}
}
