/*
 * Dagger-generated factory for MethodResolverFactory that keeps one provider per constructor
 * argument and hands their values to the constructor on request.
 */
package com.e1c.g5rt.appengine.core.bsl.runtime.internal;

import com.e1c.g5rt.appengine.core.mdd.common.MddEnvironmentProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class MethodResolverFactory_Factory implements Factory<MethodResolverFactory> {
  private final Provider<MetaMethodProviderImpl> metaMethodProvider;

  private final Provider<DefaultBslRuntime> runtimeProvider;

  /**
   * Supplies the MddEnvironmentProvider itself; the environment is extracted from it only inside
   * the MethodResolverFactory constructor.
   */
  private final Provider<MddEnvironmentProvider> environmentProvider;

  public MethodResolverFactory_Factory(Provider<MetaMethodProviderImpl> metaMethodProvider,
      Provider<DefaultBslRuntime> runtimeProvider,
      Provider<MddEnvironmentProvider> environmentProvider) {
    this.metaMethodProvider = metaMethodProvider;
    this.runtimeProvider = runtimeProvider;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public MethodResolverFactory get() {
    // Nothing is cached here: every call resolves all three providers and constructs a new
    // MethodResolverFactory.
    return newInstance(metaMethodProvider.get(), runtimeProvider.get(), environmentProvider.get());
  }

  /**
   * Only captures the providers; nothing is resolved until get() is called.
   */
  public static MethodResolverFactory_Factory create(
      Provider<MetaMethodProviderImpl> metaMethodProvider,
      Provider<DefaultBslRuntime> runtimeProvider,
      Provider<MddEnvironmentProvider> environmentProvider) {
    return new MethodResolverFactory_Factory(metaMethodProvider, runtimeProvider, environmentProvider);
  }

  public static MethodResolverFactory newInstance(MetaMethodProviderImpl metaMethodProvider,
      DefaultBslRuntime runtime, MddEnvironmentProvider environmentProvider) {
    return new MethodResolverFactory(metaMethodProvider, runtime, environmentProvider);
  }
}
