/*
 * Routes every resolver lookup to MethodResolverFactory, differing only in what serves as type and
 * holder. A holder supplies its own G5 type and itself. An MddType supplies itself with no holder.
 * An MddDataType is first turned into a holder by TypeHolderResolver. The singular findResolver
 * methods accept at most one resolver.
 */
package com.e1c.g5rt.appengine.core.bsl.runtime.internal;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.appengine.core.bsl.runtime.api.MethodResolver;
import com.e1c.g5rt.appengine.core.bsl.runtime.api.ResolverRegistry;
import com.e1c.g5rt.appengine.core.mdd.common.types.MddType;
import com.e1c.g5rt.appengine.core.mdd.common.types.MddDataType;
import com.e1c.g5rt.appengine.core.runtime.TypeHolderResolver;
import com.e1c.g5rt.appengine.core.runtime.api.RuntimeScope;
import com.e1c.g5rt.types.vals.IG5TypeHolder;

import java.util.List;

import javax.inject.Inject;

@RuntimeScope
public final class ResolverRegistryImpl
	implements
	ResolverRegistry
{
	private final MethodResolverFactory resolverFactory;
	private final TypeHolderResolver typeHolderResolver;

	@Inject
	ResolverRegistryImpl(MethodResolverFactory resolverFactory, TypeHolderResolver typeHolderResolver)
	{
		this.resolverFactory = resolverFactory;
		this.typeHolderResolver = typeHolderResolver;
	}

	@Override
	public List<MethodResolver> findResolvers(IG5TypeHolder typeHolder)
	{
		return this.resolverFactory.createResolvers(typeHolder.getG5Type(), typeHolder);
	}

	@Override
	public List<MethodResolver> findResolvers(MddType type)
	{
		// Passing null as the source makes each resolver's holder type null and binds every SPI
		// entry to null.
		return this.resolverFactory.createResolvers(type, null);
	}

	@Override
	public List<MethodResolver> findResolvers(MddDataType metaType)
	{
		IG5TypeHolder typeHolder = this.typeHolderResolver.resolve(metaType);
		return this.resolverFactory.createResolvers(typeHolder.getG5Type(), typeHolder);
	}

	@Override
	@Nullable
	public MethodResolver findResolver(IG5TypeHolder typeHolder)
	{
		List<MethodResolver> resolvers = this.resolverFactory.createResolvers(typeHolder.getG5Type(), typeHolder);
		if (resolvers.isEmpty())
		{
			return null;
		}
		if (resolvers.size() > 1)
		{
			// More than one resolver is rejected with an IllegalArgumentException that has no
			// message; zero gives null and exactly one is returned.
			throw new IllegalArgumentException();
		}
		return resolvers.get(0);
	}

	@Override
	@Nullable
	public MethodResolver findResolver(MddDataType metaType)
	{
		// Reuses findResolvers, so the metadata type is resolved to a holder the same way as in
		// the plural form.
		List<MethodResolver> resolvers = this.findResolvers(metaType);
		if (resolvers.isEmpty())
		{
			return null;
		}
		if (resolvers.size() > 1)
		{
			throw new IllegalArgumentException();
		}
		return resolvers.get(0);
	}
}
