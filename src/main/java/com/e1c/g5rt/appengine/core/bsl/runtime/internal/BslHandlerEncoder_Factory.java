/*
 * Dagger factory for BslHandlerEncoder. get asks the runtime provider each time and builds a new
 * encoder, so keeping one shared instance is up to the caller, as BslRuntimeHost does with
 * DoubleCheck; create wraps a provider, and newInstance takes the runtime directly.
 */
package com.e1c.g5rt.appengine.core.bsl.runtime.internal;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class BslHandlerEncoder_Factory implements Factory<BslHandlerEncoder> {
  private final Provider<DefaultBslRuntime> runtimeProvider;

  public BslHandlerEncoder_Factory(Provider<DefaultBslRuntime> runtimeProvider) {
    this.runtimeProvider = runtimeProvider;
  }

  @Override
  public BslHandlerEncoder get() {
    return newInstance(runtimeProvider.get());
  }

  public static BslHandlerEncoder_Factory create(Provider<DefaultBslRuntime> runtimeProvider) {
    return new BslHandlerEncoder_Factory(runtimeProvider);
  }

  public static BslHandlerEncoder newInstance(DefaultBslRuntime runtime) {
    return new BslHandlerEncoder(runtime);
  }
}
