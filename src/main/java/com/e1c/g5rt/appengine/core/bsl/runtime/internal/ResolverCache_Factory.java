/*
 * Dagger-generated factory for ResolverCache that wraps the registry provider in DoubleCheck.lazy,
 * so the registry is resolved on the first Lazy.get() and reused afterwards.
 */
package com.e1c.g5rt.appengine.core.bsl.runtime.internal;

import com.e1c.g5rt.appengine.core.bsl.runtime.api.ResolverRegistry;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ResolverCache_Factory implements Factory<ResolverCache> {
  private final Provider<ResolverRegistry> resolverRegistryProvider;

  public ResolverCache_Factory(Provider<ResolverRegistry> resolverRegistryProvider) {
    this.resolverRegistryProvider = resolverRegistryProvider;
  }

  @Override
  public ResolverCache get() {
    // A new Lazy is created per call, so separate ResolverCache instances do not share one
    // memoized registry.
    return newInstance(DoubleCheck.lazy(resolverRegistryProvider));
  }

  public static ResolverCache_Factory create(Provider<ResolverRegistry> resolverRegistryProvider) {
    return new ResolverCache_Factory(resolverRegistryProvider);
  }

  public static ResolverCache newInstance(Lazy<ResolverRegistry> resolverRegistry) {
    return new ResolverCache(resolverRegistry);
  }
}
