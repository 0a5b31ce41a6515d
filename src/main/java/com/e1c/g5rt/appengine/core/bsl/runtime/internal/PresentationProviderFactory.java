/*
 * Dagger factory for PresentationProvider. It takes the runtime from a provider and builds a new
 * presentation service on each request.
 */
package com.e1c.g5rt.appengine.core.bsl.runtime.internal;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
	"unchecked",
	"rawtypes",
	"KotlinInternal",
	"KotlinInternalInJava"
})
public final class PresentationProviderFactory implements Factory<PresentationProvider> {
  private final Provider<DefaultBslRuntime> runtimeProvider;

  public PresentationProviderFactory(Provider<DefaultBslRuntime> runtimeProvider) {
    this.runtimeProvider = runtimeProvider;
  }

  public PresentationProvider createInstance() {
    // The runtime is taken from the provider on each call, not once at construction. Whether two
    // calls share a runtime depends on that provider.
    return newInstance(runtimeProvider.get());
  }

  public static PresentationProviderFactory create(Provider<DefaultBslRuntime> runtimeProvider) {
    return new PresentationProviderFactory(runtimeProvider);
  }

  // Static entry point that skips the provider. It lets generated component code pass an already
  // resolved runtime.
  public static PresentationProvider newInstance(DefaultBslRuntime runtime) {
    return new PresentationProvider(runtime);
  }

  @Override
  public PresentationProvider get() {
    return createInstance();
  }
}
