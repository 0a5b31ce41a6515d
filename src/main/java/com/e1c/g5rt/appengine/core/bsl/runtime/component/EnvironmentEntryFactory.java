/*
 * Dagger factory for the RuntimeEnvironment entry of the service map: get pulls the environment
 * from its provider and wraps it through ComponentMapModule.provideEnvironmentEntry.
 */
package com.e1c.g5rt.appengine.core.bsl.runtime.component;

import com.e1c.g5rt.appengine.core.bsl.runtime.spi.ServiceHolder;
import com.e1c.g5rt.appengine.core.runtime.RuntimeEnvironment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings("cast")
public final class EnvironmentEntryFactory implements Factory<ServiceHolder> {
  private final Provider<RuntimeEnvironment> runtimeProvider;

  public EnvironmentEntryFactory(Provider<RuntimeEnvironment> runtimeProvider) {
    this.runtimeProvider = runtimeProvider;
  }

  @Override
  public ServiceHolder get() {
    return provideEntry(runtimeProvider.get());
  }

  public static EnvironmentEntryFactory create(Provider<RuntimeEnvironment> runtimeProvider) {
    return new EnvironmentEntryFactory(runtimeProvider);
  }

  /**
   * The wrapping lambda is never null, so this check cannot catch a null environment; such a null
   * would be returned from the holder instead.
   */
  public static ServiceHolder provideEntry(RuntimeEnvironment value) {
    return Preconditions.checkNotNullFromProvides(BslRuntimeModule.ComponentMapModule.provideEnvironmentEntry(value));
  }
}
