/*
 * Dagger factory for the RtMetadataSnapshot entry of the service map: get takes the snapshot from
 * its provider and wraps it through ComponentMapModule.provideSnapshotEntry.
 */
package com.e1c.g5rt.appengine.core.bsl.runtime.component;

import com.e1c.g5rt.appengine.core.bsl.runtime.spi.ServiceHolder;
import com.e1c.g5rt.appengine.core.rtmetadata.api.RtMetadataSnapshot;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings("cast")
public final class SnapshotEntryFactory implements Factory<ServiceHolder> {
  private final Provider<RtMetadataSnapshot> snapshotProvider;

  public SnapshotEntryFactory(Provider<RtMetadataSnapshot> snapshotProvider) {
    this.snapshotProvider = snapshotProvider;
  }

  @Override
  public ServiceHolder get() {
    return provideEntry(snapshotProvider.get());
  }

  public static SnapshotEntryFactory create(Provider<RtMetadataSnapshot> snapshotProvider) {
    return new SnapshotEntryFactory(snapshotProvider);
  }

  /**
   * The holder keeps the snapshot instance it is given here; the null check covers only the
   * lambda, which is never null.
   */
  public static ServiceHolder provideEntry(RtMetadataSnapshot value) {
    return Preconditions.checkNotNullFromProvides(BslRuntimeModule.ComponentMapModule.provideSnapshotEntry(value));
  }
}
