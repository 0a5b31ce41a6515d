/*
 * Dagger-generated factory for RuntimeContextFactory that keeps one provider for each of its four
 * constructor arguments: the typed value handler set, the value transformer, the metadata resolver
 * and the metadata snapshot. get() resolves all four and builds a fresh instance every time.
 * create offers the provider-based construction path and newInstance the direct one.
 */
package com.e1c.g5rt.appengine.core.bsl.runtime.internal;

import com.e1c.g5rt.appengine.core.bsl.runtime.spi.TypedValueHandler;
import com.e1c.g5rt.appengine.core.rtmetadata.api.IRtMetadataResolver;
import com.e1c.g5rt.appengine.core.rtmetadata.api.RtMetadataSnapshot;
import com.e1c.g5rt.appengine.core.runtime.api.ValueTransformer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

@DaggerGenerated
public final class RuntimeContextFactory_Factory implements Factory<RuntimeContextFactory> {
  /**
   * Provides the whole handler set in one call; its iteration order later decides which handler
   * RuntimeContextFactory picks first.
   */
  private final Provider<Set<TypedValueHandler<?>>> typedValueHandlersProvider;

  private final Provider<ValueTransformer> valueTransformerProvider;

  private final Provider<IRtMetadataResolver> metadataResolverProvider;

  private final Provider<RtMetadataSnapshot> metadataSnapshotProvider;

  public RuntimeContextFactory_Factory(
      Provider<Set<TypedValueHandler<?>>> typedValueHandlersProvider,
      Provider<ValueTransformer> valueTransformerProvider,
      Provider<IRtMetadataResolver> metadataResolverProvider,
      Provider<RtMetadataSnapshot> metadataSnapshotProvider) {
    this.typedValueHandlersProvider = typedValueHandlersProvider;
    this.valueTransformerProvider = valueTransformerProvider;
    this.metadataResolverProvider = metadataResolverProvider;
    this.metadataSnapshotProvider = metadataSnapshotProvider;
  }

  @Override
  public RuntimeContextFactory get() {
    // Arguments are passed in constructor order: handlers, transformer, resolver, snapshot.
    return newInstance(typedValueHandlersProvider.get(), valueTransformerProvider.get(), metadataResolverProvider.get(), metadataSnapshotProvider.get());
  }

  public static RuntimeContextFactory_Factory create(
      Provider<Set<TypedValueHandler<?>>> typedValueHandlersProvider,
      Provider<ValueTransformer> valueTransformerProvider,
      Provider<IRtMetadataResolver> metadataResolverProvider,
      Provider<RtMetadataSnapshot> metadataSnapshotProvider) {
    // Stores the providers only; none of them is resolved until get() is called.
    return new RuntimeContextFactory_Factory(typedValueHandlersProvider, valueTransformerProvider, metadataResolverProvider, metadataSnapshotProvider);
  }

  public static RuntimeContextFactory newInstance(Set<TypedValueHandler<?>> typedValueHandlers,
      ValueTransformer valueTransformer, IRtMetadataResolver metadataResolver,
      RtMetadataSnapshot metadataSnapshot) {
    // Calls the package-private constructor directly, skipping the providers entirely.
    return new RuntimeContextFactory(typedValueHandlers, valueTransformer, metadataResolver, metadataSnapshot);
  }
}
