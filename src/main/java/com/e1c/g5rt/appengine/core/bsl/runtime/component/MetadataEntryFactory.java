/*
 * Dagger factory for the IRtMetadataProvider entry of the service map: get obtains the metadata
 * provider and wraps it through ComponentMapModule.provideMetadataEntry into a ServiceHolder.
 */
package com.e1c.g5rt.appengine.core.bsl.runtime.component;

import com.e1c.g5rt.appengine.core.bsl.runtime.spi.ServiceHolder;
import com.e1c.g5rt.appengine.core.rtmetadata.api.IRtMetadataProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings("cast")
public final class MetadataEntryFactory implements Factory<ServiceHolder> {
  private final Provider<IRtMetadataProvider> metadataProvider;

  public MetadataEntryFactory(Provider<IRtMetadataProvider> metadataProvider) {
    this.metadataProvider = metadataProvider;
  }

  @Override
  public ServiceHolder get() {
    return provideEntry(metadataProvider.get());
  }

  public static MetadataEntryFactory create(Provider<IRtMetadataProvider> metadataProvider) {
    return new MetadataEntryFactory(metadataProvider);
  }

  /**
   * Only the holder lambda is null-checked, and it is never null, so a null metadata provider
   * would pass through and be returned when the holder is read.
   */
  public static ServiceHolder provideEntry(IRtMetadataProvider value) {
    return Preconditions.checkNotNullFromProvides(BslRuntimeModule.ComponentMapModule.provideMetadataEntry(value));
  }
}
