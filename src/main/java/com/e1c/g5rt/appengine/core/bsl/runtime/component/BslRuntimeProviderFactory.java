/*
 * Dagger factory that yields the SessionSource by calling BslRuntimeModule.provideSessionSource,
 * pulling the reporter from its provider on each get call.
 */
package com.e1c.g5rt.appengine.core.bsl.runtime.component;

import com.e1c.g5rt.appengine.core.bsl.runtime.internal.UnclosedResourcesReporter;
import com.e1c.g5rt.appengine.core.bsl.runtime.spi.SessionSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings("cast")
public final class BslRuntimeProviderFactory implements Factory<SessionSource> {
  private final BslRuntimeModule module;

  private final Provider<UnclosedResourcesReporter> reporterProvider;

  public BslRuntimeProviderFactory(BslRuntimeModule module,
      Provider<UnclosedResourcesReporter> reporterProvider) {
    this.module = module;
    this.reporterProvider = reporterProvider;
  }

  @Override
  public SessionSource get() {
    // The reporter is fetched before the module decides, so it is requested even when the delegate
    // will be returned.
    return provideSpi(module, reporterProvider.get());
  }

  public static BslRuntimeProviderFactory create(BslRuntimeModule module,
      Provider<UnclosedResourcesReporter> reporterProvider) {
    return new BslRuntimeProviderFactory(module, reporterProvider);
  }

  public static SessionSource provideSpi(BslRuntimeModule instance,
      UnclosedResourcesReporter reporter) {
    // checkNotNullFromProvides throws NullPointerException if the module yields null, which
    // happens only when there is no delegate and the reporter is null.
    return Preconditions.checkNotNullFromProvides(instance.provideSessionSource(reporter));
  }
}
