/*
 * Creates MetaObjectExtensionsProvider instances from three injected Provider objects. get pulls
 * the extension set, application cache and metadata snapshot from them and hands them to
 * provideInstance, which calls the package-private constructor.
 */
package com.e1c.g5rt.appengine.core.bsl.runtime.internal.extensions;

import com.e1c.g5rt.appengine.core.bsl.runtime.extensions.RuntimeExtension;
import com.e1c.g5rt.appengine.core.cache.espi.IG5ApplicationCache;
import com.e1c.g5rt.appengine.core.rtmetadata.api.RtMetadataSnapshot;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

@DaggerGenerated
public final class MetaObjectExtensionsProviderFactory implements Factory<MetaObjectExtensionsProvider> {
  private final Provider<Set<RuntimeExtension>> extensionProvidersProvider;

  private final Provider<IG5ApplicationCache> applicationCacheProvider;

  private final Provider<RtMetadataSnapshot> metadataSnapshotProvider;

  public MetaObjectExtensionsProviderFactory(
      Provider<Set<RuntimeExtension>> extensionProvidersProvider,
      Provider<IG5ApplicationCache> applicationCacheProvider,
      Provider<RtMetadataSnapshot> metadataSnapshotProvider) {
    this.extensionProvidersProvider = extensionProvidersProvider;
    this.applicationCacheProvider = applicationCacheProvider;
    this.metadataSnapshotProvider = metadataSnapshotProvider;
  }

  @Override
  public MetaObjectExtensionsProvider get() {
    // Each call fetches fresh values from the three providers and returns a new
    // MetaObjectExtensionsProvider; no instance is kept here.
    return provideInstance(extensionProvidersProvider.get(), applicationCacheProvider.get(), metadataSnapshotProvider.get());
  }

  /**
   * Static alternative to the constructor that only forwards the three providers.
   */
  public static MetaObjectExtensionsProviderFactory create(
      Provider<Set<RuntimeExtension>> extensionProvidersProvider,
      Provider<IG5ApplicationCache> applicationCacheProvider,
      Provider<RtMetadataSnapshot> metadataSnapshotProvider) {
    return new MetaObjectExtensionsProviderFactory(extensionProvidersProvider, applicationCacheProvider, metadataSnapshotProvider);
  }

  /**
   * Public and static so that code outside this package can build the provider, whose constructor
   * is package-private. The arguments are passed on in the same order.
   */
  public static MetaObjectExtensionsProvider provideInstance(Set<RuntimeExtension> extensionProviders,
      IG5ApplicationCache applicationCache, RtMetadataSnapshot metadataSnapshot) {
    return new MetaObjectExtensionsProvider(extensionProviders, applicationCache, metadataSnapshot);
  }
}
