/*
 * Dagger factory for ResourceRegistry. It takes the session and the reporter eagerly and wraps the
 * runtime provider in a memoizing lazy. Each get builds a new registry, and its constructor adds
 * another tracker to the session.
 */
package com.e1c.g5rt.appengine.core.bsl.runtime.internal;

import com.e1c.g5rt.appengine.core.bsl.runtime.spi.SessionSource;
import com.e1c.g5rt.appengine.core.runtime.api.RuntimeSession;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
	"unchecked",
	"rawtypes",
	"KotlinInternal",
	"KotlinInternalInJava"
})
public final class ResourceRegistryFactory implements Factory<ResourceRegistry> {
  private final Provider<RuntimeSession> registryProvider;

  private final Provider<SessionSource> reporterProvider;

  private final Provider<DefaultBslRuntime> contextProvider;

  public ResourceRegistryFactory(Provider<RuntimeSession> registryProvider,
      Provider<SessionSource> reporterProvider,
      Provider<DefaultBslRuntime> contextProvider) {
    this.registryProvider = registryProvider;
    this.reporterProvider = reporterProvider;
    this.contextProvider = contextProvider;
  }

  public ResourceRegistry createInstance() {
    // DoubleCheck.lazy calls the runtime provider at most once per registry, and only when the
    // registry first needs the runtime. Resolving the runtime while building the registry is
    // therefore avoided.
    return newInstance(registryProvider.get(), reporterProvider.get(), DoubleCheck.lazy(contextProvider));
  }

  public static ResourceRegistryFactory create(Provider<RuntimeSession> registryProvider,
      Provider<SessionSource> reporterProvider, Provider<DefaultBslRuntime> contextProvider) {
    return new ResourceRegistryFactory(registryProvider, reporterProvider, contextProvider);
  }

  // Static path for generated component code that already holds resolved arguments, including a
  // Lazy it built itself.
  public static ResourceRegistry newInstance(RuntimeSession closeRegistry,
      SessionSource unclosedReporter, Lazy<DefaultBslRuntime> contextLazy) {
    return new ResourceRegistry(closeRegistry, unclosedReporter, contextLazy);
  }

  @Override
  public ResourceRegistry get() {
    return createInstance();
  }
}
