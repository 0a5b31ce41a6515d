/*
 * Dagger factory for ObjectResolutionService. get takes the current ResolverCache from its
 * provider and builds a new service on every call, so sharing one service needs a memoizing
 * wrapper such as the DoubleCheck used in BslRuntimeHost; create wraps the provider, and
 * newInstance builds from a cache directly.
 */
package com.e1c.g5rt.appengine.core.bsl.runtime.internal;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ObjectResolutionService_Factory implements Factory<ObjectResolutionService> {
  private final Provider<ResolverCache> resolverCacheProvider;

  public ObjectResolutionService_Factory(Provider<ResolverCache> resolverCacheProvider) {
    this.resolverCacheProvider = resolverCacheProvider;
  }

  @Override
  public ObjectResolutionService get() {
    return newInstance(resolverCacheProvider.get());
  }

  public static ObjectResolutionService_Factory create(Provider<ResolverCache> resolverCacheProvider) {
    return new ObjectResolutionService_Factory(resolverCacheProvider);
  }

  public static ObjectResolutionService newInstance(ResolverCache resolverCache) {
    return new ObjectResolutionService(resolverCache);
  }
}
