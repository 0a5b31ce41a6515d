/*
 * Dagger factory for SpiCollector, built from five providers: the meta-object factories, the
 * metadata resolver, the module compiler, the types-provider factory and the
 * structure-layout-provider factory. get returns a new collector each time. Four inputs are
 * fetched at once, while the factory set is passed as a Lazy, so it is not built until the
 * collector first asks for it. create stores the providers, and newInstance builds from ready
 * values.
 */
package com.e1c.g5rt.appengine.core.bsl.runtime.internal;

import com.e1c.g5rt.appengine.core.bsl.compiletime.api.ModuleCompiler;
import com.e1c.g5rt.appengine.core.bsl.runtime.spi.MetaObjectFactory;
import com.e1c.g5rt.appengine.core.mdd.common.struct.StructureLayoutProviderFactory;
import com.e1c.g5rt.appengine.core.mdd.common.types.providers.MddTypesProviderFactory;
import com.e1c.g5rt.appengine.core.rtmetadata.api.IRtMetadataResolver;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

@DaggerGenerated
public final class SpiCollector_Factory implements Factory<SpiCollector> {
  private final Provider<Set<MetaObjectFactory>> factoriesProvider;

  private final Provider<IRtMetadataResolver> metadataResolverProvider;

  private final Provider<ModuleCompiler> compileApiProvider;

  private final Provider<MddTypesProviderFactory> typeProvidersProvider;

  private final Provider<StructureLayoutProviderFactory> structProvidersProvider;

  public SpiCollector_Factory(Provider<Set<MetaObjectFactory>> factoriesProvider,
      Provider<IRtMetadataResolver> metadataResolverProvider,
      Provider<ModuleCompiler> compileApiProvider,
      Provider<MddTypesProviderFactory> typeProvidersProvider,
      Provider<StructureLayoutProviderFactory> structProvidersProvider) {
    this.factoriesProvider = factoriesProvider;
    this.metadataResolverProvider = metadataResolverProvider;
    this.compileApiProvider = compileApiProvider;
    this.typeProvidersProvider = typeProvidersProvider;
    this.structProvidersProvider = structProvidersProvider;
  }

  @Override
  public SpiCollector get() {
    // DoubleCheck.lazy makes the first get on the Lazy build the set and later gets return that
    // same set. Unless the provider is itself a Lazy, each call here makes a fresh wrapper, so
    // each collector builds its own set. In BslRuntimeHost that set includes metaObjectFactories,
    // so factories added there before the collector first reads the set are included.
    return newInstance(DoubleCheck.lazy(factoriesProvider), metadataResolverProvider.get(), compileApiProvider.get(), typeProvidersProvider.get(), structProvidersProvider.get());
  }

  public static SpiCollector_Factory create(Provider<Set<MetaObjectFactory>> factoriesProvider,
      Provider<IRtMetadataResolver> metadataResolverProvider,
      Provider<ModuleCompiler> compileApiProvider,
      Provider<MddTypesProviderFactory> typeProvidersProvider,
      Provider<StructureLayoutProviderFactory> structProvidersProvider) {
    return new SpiCollector_Factory(factoriesProvider, metadataResolverProvider, compileApiProvider, typeProvidersProvider, structProvidersProvider);
  }

  /**
   * Takes the factory set already wrapped as a Lazy, so a caller chooses when that set is built.
   */
  public static SpiCollector newInstance(Lazy<Set<MetaObjectFactory>> factories,
      IRtMetadataResolver metadataResolver, ModuleCompiler compileApi,
      MddTypesProviderFactory typeProviders, StructureLayoutProviderFactory structProviders) {
    return new SpiCollector(factories, metadataResolver, compileApi, typeProviders, structProviders);
  }
}
