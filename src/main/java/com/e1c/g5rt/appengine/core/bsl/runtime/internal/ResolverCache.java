/*
 * Maps a type or type holder plus qualified names to the RuntimeObject built for it. For each key
 * it caches the names-to-object map produced by the ResolverRegistry's resolvers. Holder keys go
 * into a WeakIdentityHashMap and MDD type keys into a plain HashMap, and both paths share the same
 * lookup routine.
 */
package com.e1c.g5rt.appengine.core.bsl.runtime.internal;

import com.e1c.g5rt.appengine.core.bsl.runtime.api.MethodResolver;
import com.e1c.g5rt.appengine.core.bsl.runtime.api.ResolverRegistry;
import com.e1c.g5rt.appengine.core.mdd.common.types.MddType;
import com.e1c.g5rt.appengine.core.runtime.api.RuntimeScope;
import com.e1c.g5rt.types.utils.QNames;
import com.e1c.g5rt.types.vals.IG5TypeHolder;
import com.e1c.g5rt.utils.common.collections.WeakIdentityHashMap;
import com.e1c.g5rt.xbsl.engine.runtime.RuntimeObject;

import dagger.Lazy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import java8.util.function.Function;

import javax.inject.Inject;

@RuntimeScope
public final class ResolverCache
{
	/**
	 * The registry is fetched through Lazy only when a cache miss first needs it.
	 */
	private final Lazy<ResolverRegistry> resolverRegistry;
	private final Map<Object, Map<QNames, RuntimeObject>> holderCache = new WeakIdentityHashMap();
	private final Map<Object, Map<QNames, RuntimeObject>> mddTypeCache = new HashMap<>();

	@Inject
	ResolverCache(Lazy<ResolverRegistry> resolverRegistry)
	{
		this.resolverRegistry = resolverRegistry;
	}

	RuntimeObject resolve(MddType type, QNames qNames)
	{
		return this.lookup(type, qNames, this.mddTypeCache,
			resolverRegistry -> resolverRegistry.findResolvers(type));
	}

	RuntimeObject resolve(IG5TypeHolder typeHolder, QNames qNames)
	{
		return this.lookup(typeHolder, qNames, this.holderCache,
			resolverRegistry -> resolverRegistry.findResolvers(typeHolder));
	}

	// On a cache miss the runtime objects for the key are rebuilt and replace the cached entry
	private RuntimeObject lookup(
		Object key, QNames qNames, Map<Object, Map<QNames, RuntimeObject>> cache,
		Function<ResolverRegistry, List<MethodResolver>> creator)
	{
		Map<QNames, RuntimeObject> objectMap = cache.get(key);
		if (objectMap != null)
		{
			RuntimeObject runtimeObject = objectMap.get(qNames);
			if (runtimeObject != null)
			{
				return runtimeObject;
			}
		}
		List<MethodResolver> methodResolvers = creator.apply(resolverRegistry.get());
		Map<QNames, RuntimeObject> newEntry = new HashMap<>(methodResolvers.size());
		for (MethodResolver methodResolver : methodResolvers)
		{
			// Resolvers reporting the same names overwrite each other, so the last one in list
			// order wins; each runtime is cast to RuntimeObject.
			newEntry.put(methodResolver.getNames(), (RuntimeObject) methodResolver.getRuntime());
		}
		// Replaces the whole entry, so objects cached earlier for other names of this key give way
		// to the newly built ones.
		cache.put(key, newEntry);
		RuntimeObject runtimeObject = cache.get(key).get(qNames);
		if (runtimeObject != null)
		{
			return runtimeObject;
		}
		// Reaching this point means even a fresh rebuild has no object for these names; the
		// message carries their full default name.
		throw new IllegalStateException(qNames.getFullNameInDefault());
	}
}
