/*
 * Collects meta-object resolvers from every registered MetaObjectFactory for one environment type
 * and metadata snapshot. collectSpis builds a single SnapshotScope for the snapshot, which derives
 * the layout, metadata, types and compiler providers from the injected per-snapshot factories. It
 * hands that scope to each factory and keeps the non-null resolvers it returns. All factories in
 * one call therefore share the same snapshot-bound providers.
 */
package com.e1c.g5rt.appengine.core.bsl.runtime.internal;

import com.e1c.g5rt.appengine.core.bsl.compiletime.api.ModuleCompiler;
import com.e1c.g5rt.appengine.core.bsl.runtime.spi.MetaObjectFactory;
import com.e1c.g5rt.appengine.core.bsl.runtime.spi.MetaObjectResolver;
import com.e1c.g5rt.appengine.core.commons.di.DiComponent;
import com.e1c.g5rt.appengine.core.mdd.common.struct.StructureLayoutProviderFactory;
import com.e1c.g5rt.appengine.core.mdd.common.types.providers.MddTypesProvider;
import com.e1c.g5rt.appengine.core.mdd.common.types.providers.MddTypesProviderFactory;
import com.e1c.g5rt.appengine.core.rtmetadata.api.IEnvironmentType;
import com.e1c.g5rt.appengine.core.rtmetadata.api.IRtMetadataProvider;
import com.e1c.g5rt.appengine.core.rtmetadata.api.IRtMetadataResolver;
import com.e1c.g5rt.appengine.core.rtmetadata.api.RtMetadataSnapshot;
import com.e1c.g5rt.types.struct.layout.IStructureLayoutProvider;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

import javax.inject.Inject;

@DiComponent
final class SpiCollector
{

	/**
	 * Lazy, so the set of factory implementations is resolved only on the first collectSpis call,
	 * not when the collector is built.
	 */
	private final Lazy<Set<MetaObjectFactory>> factories;
	private final IRtMetadataResolver metadataResolver;
	private final ModuleCompiler compileApi;
	private final MddTypesProviderFactory typeProviders;
	private final StructureLayoutProviderFactory structProviders;

	@Inject
	SpiCollector(Lazy<Set<MetaObjectFactory>> factories,
				 IRtMetadataResolver metadataResolver,
				 ModuleCompiler compileApi,
				 MddTypesProviderFactory typeProviders,
				 StructureLayoutProviderFactory structProviders)
	{
		this.factories = factories;
		this.metadataResolver = metadataResolver;
		this.compileApi = compileApi;
		this.typeProviders = typeProviders;
		this.structProviders = structProviders;
	}

	/**
	 * The result holds at most one resolver per factory, in the set's iteration order. An empty
	 * factory set gives an empty list.
	 */
	Collection<MetaObjectResolver> collectSpis(IEnvironmentType type, RtMetadataSnapshot snapshot)
	{
		// Built once per call. Every factory sees the same provider instances for this snapshot,
		// not separately derived ones.
		var scope = new SnapshotScope(snapshot);

		var result = new ArrayList<MetaObjectResolver>(factories.get().size());
		for (var factory : factories.get())
		{
			// A null return lets a factory opt out for this environment type, and it is dropped
			// from the result.
			var resolver = factory.createMetaObjectFactory(type, scope);
			if (resolver != null)
				result.add(resolver);
		}

		return result;
	}

	/**
	 * Inner class, not static, because it reads the collector's injected factories.
	 */
	private final class SnapshotScope
		implements MetaObjectFactory.Dependencies
	{

		private final IStructureLayoutProvider layoutProvider;
		private final IRtMetadataProvider metadataProvider;
		private final MddTypesProvider typesProvider;
		private final ModuleCompiler.SnapshotModules compileProvider;

		/**
		 * All four providers are derived eagerly in the constructor, even if no factory reads some
		 * of them.
		 */
		SnapshotScope(RtMetadataSnapshot snapshot)
		{
			this.layoutProvider = structProviders.layoutProviderFor(snapshot);
			this.metadataProvider = metadataResolver.createProvider(snapshot);
			this.typesProvider = typeProviders.typesProviderFor(snapshot);
			this.compileProvider = compileApi.compilerFor(snapshot);
		}

		@Override
		public IStructureLayoutProvider structureLayoutProvider()
		{
			return layoutProvider;
		}

		@Override
		public IRtMetadataProvider metadataProvider()
		{
			return metadataProvider;
		}

		@Override
		public MddTypesProvider typesProvider()
		{
			return typesProvider;
		}

		@Override
		public ModuleCompiler.SnapshotModules compileOptions()
		{
			return compileProvider;
		}

	}

}
