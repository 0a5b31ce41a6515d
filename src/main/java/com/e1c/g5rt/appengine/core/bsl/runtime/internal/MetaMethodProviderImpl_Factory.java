/*
 * Dagger-generated factory that creates MetaMethodProviderImpl from three providers, one per
 * constructor argument.
 */
package com.e1c.g5rt.appengine.core.bsl.runtime.internal;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import com.e1c.g5rt.appengine.core.bsl.compiletime.api.CompileApi;
import com.e1c.g5rt.appengine.core.rtmetadata.api.RtMetadataSnapshot;

@DaggerGenerated
public final class MetaMethodProviderImpl_Factory implements Factory<MetaMethodProviderImpl> {
  private final Provider<CompileApi> compileApiProvider;

  private final Provider<RuntimeContextFactory> runtimeContextFactoryProvider;

  private final Provider<RtMetadataSnapshot> metadataSnapshotProvider;

  public MetaMethodProviderImpl_Factory(Provider<CompileApi> compileApiProvider,
      Provider<RuntimeContextFactory> runtimeContextFactoryProvider,
      Provider<RtMetadataSnapshot> metadataSnapshotProvider) {
    this.compileApiProvider = compileApiProvider;
    this.runtimeContextFactoryProvider = runtimeContextFactoryProvider;
    this.metadataSnapshotProvider = metadataSnapshotProvider;
  }

  @Override
  public MetaMethodProviderImpl get() {
    // Each call pulls a fresh value from every provider and builds a new instance; this factory
    // itself keeps nothing between calls.
    return newInstance(compileApiProvider.get(), runtimeContextFactoryProvider.get(), metadataSnapshotProvider.get());
  }

  /**
   * Stores the three providers without resolving any of them; resolution is deferred until get()
   * is called.
   */
  public static MetaMethodProviderImpl_Factory create(
      Provider<CompileApi> compileApiProvider,
      Provider<RuntimeContextFactory> runtimeContextFactoryProvider,
      Provider<RtMetadataSnapshot> metadataSnapshotProvider) {
    return new MetaMethodProviderImpl_Factory(compileApiProvider, runtimeContextFactoryProvider, metadataSnapshotProvider);
  }

  /**
   * Bypasses the providers and calls the package-private constructor directly with dependencies
   * that are already resolved.
   */
  public static MetaMethodProviderImpl newInstance(CompileApi compileApi,
      RuntimeContextFactory runtimeContextFactory, RtMetadataSnapshot metadataSnapshot) {
    return new MetaMethodProviderImpl(compileApi, runtimeContextFactory, metadataSnapshot);
  }
}
