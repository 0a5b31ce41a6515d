/*
 * Dagger factory that constructs EnvironmentRuntimeRegistry from eleven providers, one for each
 * registry constructor parameter. create and the constructor only store the providers. Each get()
 * call asks ten of them for a value and builds a new registry. The meta-method provider is the
 * exception: it is not called but wrapped in DoubleCheck.lazy, so the registry receives a Lazy
 * that memoises its first value. get() itself caches nothing, so reuse of one registry has to come
 * from whoever holds this factory.
 */
package com.e1c.g5rt.appengine.core.bsl.runtime.internal;

import com.e1c.g5rt.appengine.core.bsl.runtime.api.MetaMethodProvider;
import com.e1c.g5rt.appengine.core.bsl.runtime.internal.extensions.MetaObjectExtensionsProvider;
import com.e1c.g5rt.appengine.core.cache.espi.IG5ApplicationCache;
import com.e1c.g5rt.appengine.core.rtmetadata.api.RtMetadataSnapshot;
import com.e1c.g5rt.types.serv.ITypeSpecByNameProvider;
import com.e1c.g5rt.types.struct.layout.IStructureLayoutExProvider;
import com.e1c.g5rt.xbsl.api.IAttachedObjects;
import com.e1c.g5rt.xbsl.engine.runtime.GlobalContextObjects;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import org.threeten.bp.ZoneId;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EnvironmentRuntimeRegistry_Factory implements Factory<EnvironmentRuntimeRegistry> {
  private final Provider<SpiCollector> spiCollectorProvider;

  private final Provider<MetaObjectExtensionsProvider> extensionsProvider;

  // Never called directly by this factory. It reaches the registry only through DoubleCheck.lazy,
  // so building a registry does not call it.
  private final Provider<MetaMethodProvider> metaMethodProvider;

  private final Provider<RuntimeContextFactory> literalLoaderProvider;

  private final Provider<IAttachedObjects<Object>> globalContextValuesProvider;

  private final Provider<GlobalContextObjects> globalContextProvider;

  private final Provider<ITypeSpecByNameProvider> typeSpecByNameProvider;

  private final Provider<ZoneId> timeZoneProvider;

  private final Provider<IG5ApplicationCache> cacheProvider;

  private final Provider<RtMetadataSnapshot> snapshotProvider;

  private final Provider<IStructureLayoutExProvider> layoutExProvider;

  // Only stores the providers; none of them is called until get().
  public EnvironmentRuntimeRegistry_Factory(Provider<SpiCollector> spiCollectorProvider,
      Provider<MetaObjectExtensionsProvider> extensionsProvider,
      Provider<MetaMethodProvider> metaMethodProvider, Provider<RuntimeContextFactory> literalLoaderProvider,
      Provider<IAttachedObjects<Object>> globalContextValuesProvider,
      Provider<GlobalContextObjects> globalContextProvider,
      Provider<ITypeSpecByNameProvider> typeSpecByNameProvider, Provider<ZoneId> timeZoneProvider,
      Provider<IG5ApplicationCache> cacheProvider, Provider<RtMetadataSnapshot> snapshotProvider,
      Provider<IStructureLayoutExProvider> layoutExProvider) {
    this.spiCollectorProvider = spiCollectorProvider;
    this.extensionsProvider = extensionsProvider;
    this.metaMethodProvider = metaMethodProvider;
    this.literalLoaderProvider = literalLoaderProvider;
    this.globalContextValuesProvider = globalContextValuesProvider;
    this.globalContextProvider = globalContextProvider;
    this.typeSpecByNameProvider = typeSpecByNameProvider;
    this.timeZoneProvider = timeZoneProvider;
    this.cacheProvider = cacheProvider;
    this.snapshotProvider = snapshotProvider;
    this.layoutExProvider = layoutExProvider;
  }

  @Override
  public EnvironmentRuntimeRegistry get() {
    // Arguments follow the registry constructor's parameter order, which here matches the field
    // order. Each call creates a new registry and a new Lazy around the meta-method provider, so
    // the Lazy's memoised value is per registry and not shared between registries returned by
    // separate get() calls.
    return new EnvironmentRuntimeRegistry(spiCollectorProvider.get(), extensionsProvider.get(), DoubleCheck.lazy(metaMethodProvider), literalLoaderProvider.get(), globalContextValuesProvider.get(), globalContextProvider.get(), typeSpecByNameProvider.get(), timeZoneProvider.get(), cacheProvider.get(), snapshotProvider.get(), layoutExProvider.get());
  }

  // Static entry point with the same parameters as the constructor. It adds nothing beyond calling
  // the constructor, so the providers stay uncalled until get().
  public static EnvironmentRuntimeRegistry_Factory create(Provider<SpiCollector> spiCollectorProvider,
      Provider<MetaObjectExtensionsProvider> extensionsProvider,
      Provider<MetaMethodProvider> metaMethodProvider, Provider<RuntimeContextFactory> literalLoaderProvider,
      Provider<IAttachedObjects<Object>> globalContextValuesProvider,
      Provider<GlobalContextObjects> globalContextProvider,
      Provider<ITypeSpecByNameProvider> typeSpecByNameProvider, Provider<ZoneId> timeZoneProvider,
      Provider<IG5ApplicationCache> cacheProvider, Provider<RtMetadataSnapshot> snapshotProvider,
      Provider<IStructureLayoutExProvider> layoutExProvider) {
    return new EnvironmentRuntimeRegistry_Factory(spiCollectorProvider, extensionsProvider, metaMethodProvider, literalLoaderProvider, globalContextValuesProvider, globalContextProvider, typeSpecByNameProvider, timeZoneProvider, cacheProvider, snapshotProvider, layoutExProvider);
  }
}
