/*
 * Dagger factory for the ObjectResolutionService entry of the service map: get obtains the service
 * and wraps it through ComponentMapModule.provideLocalEntry.
 */
package com.e1c.g5rt.appengine.core.bsl.runtime.component;

import com.e1c.g5rt.appengine.core.bsl.runtime.internal.ObjectResolutionService;
import com.e1c.g5rt.appengine.core.bsl.runtime.spi.ServiceHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings("cast")
public final class RuntimeEntryFactory implements Factory<ServiceHolder> {
  private final Provider<ObjectResolutionService> provider;

  public RuntimeEntryFactory(Provider<ObjectResolutionService> provider) {
    this.provider = provider;
  }

  @Override
  public ServiceHolder get() {
    return provideEntry(provider.get());
  }

  public static RuntimeEntryFactory create(Provider<ObjectResolutionService> provider) {
    return new RuntimeEntryFactory(provider);
  }

  /**
   * The checked value is the lambda, which is never null, so a null service would not fail here
   * but would be returned from the holder.
   */
  public static ServiceHolder provideEntry(ObjectResolutionService value) {
    return Preconditions.checkNotNullFromProvides(BslRuntimeModule.ComponentMapModule.provideLocalEntry(value));
  }
}
