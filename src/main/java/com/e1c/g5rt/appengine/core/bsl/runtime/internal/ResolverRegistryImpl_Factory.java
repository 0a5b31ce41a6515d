/*
 * Dagger-generated factory for ResolverRegistryImpl, holding providers for the
 * MethodResolverFactory and the TypeHolderResolver it needs.
 */
package com.e1c.g5rt.appengine.core.bsl.runtime.internal;

import com.e1c.g5rt.appengine.core.runtime.TypeHolderResolver;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ResolverRegistryImpl_Factory implements Factory<ResolverRegistryImpl> {
  private final Provider<MethodResolverFactory> resolverFactoryProvider;

  private final Provider<TypeHolderResolver> typeHolderResolverProvider;

  public ResolverRegistryImpl_Factory(Provider<MethodResolverFactory> resolverFactoryProvider,
      Provider<TypeHolderResolver> typeHolderResolverProvider) {
    this.resolverFactoryProvider = resolverFactoryProvider;
    this.typeHolderResolverProvider = typeHolderResolverProvider;
  }

  @Override
  public ResolverRegistryImpl get() {
    // Each call resolves both providers and builds a new registry; no instance is kept.
    return newInstance(resolverFactoryProvider.get(), typeHolderResolverProvider.get());
  }

  public static ResolverRegistryImpl_Factory create(
      Provider<MethodResolverFactory> resolverFactoryProvider,
      Provider<TypeHolderResolver> typeHolderResolverProvider) {
    return new ResolverRegistryImpl_Factory(resolverFactoryProvider, typeHolderResolverProvider);
  }

  /**
   * The factory argument is typed Object and cast to MethodResolverFactory, so any other object
   * fails with ClassCastException at this point rather than at compile time.
   */
  public static ResolverRegistryImpl newInstance(Object resolverFactory,
      TypeHolderResolver typeHolderResolver) {
    return new ResolverRegistryImpl((MethodResolverFactory) resolverFactory, typeHolderResolver);
  }
}
