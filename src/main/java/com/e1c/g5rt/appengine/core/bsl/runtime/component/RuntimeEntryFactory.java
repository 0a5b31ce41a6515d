package com.e1c.g5rt.appengine.core.bsl.runtime.component;

import com.e1c.g5rt.appengine.core.bsl.runtime.internal.LocalRuntimeService;
import com.e1c.g5rt.appengine.core.bsl.runtime.spi.ServiceHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings("cast")
public final class RuntimeEntryFactory implements Factory<ServiceHolder> {
  private final Provider<LocalRuntimeService> provider;

  public RuntimeEntryFactory(Provider<LocalRuntimeService> provider) {
    this.provider = provider;
  }

  @Override
  public ServiceHolder get() {
    return provideEntry(provider.get());
  }

  public static RuntimeEntryFactory create(Provider<LocalRuntimeService> provider) {
    return new RuntimeEntryFactory(provider);
  }

  public static ServiceHolder provideEntry(LocalRuntimeService value) {
    return Preconditions.checkNotNullFromProvides(BslRuntimeModule.ComponentMapModule.provideLocalEntry(value));
  }
}
