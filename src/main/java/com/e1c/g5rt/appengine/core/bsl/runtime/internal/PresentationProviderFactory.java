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
  private final Provider<DefaultBslRuntime> contextProvider;

  public PresentationProviderFactory(Provider<DefaultBslRuntime> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public PresentationProvider createInstance() {
    return newInstance(contextProvider.get());
  }

  public static PresentationProviderFactory create(Provider<DefaultBslRuntime> contextProvider) {
    return new PresentationProviderFactory(contextProvider);
  }

  public static PresentationProvider newInstance(DefaultBslRuntime contextProvider) {
    return new PresentationProvider(contextProvider);
  }

  @Override
  public PresentationProvider get() {
    return createInstance();
  }
}
