/*
 * Dagger factory for MetaObjectProvider. It needs no dependencies.
 */
package com.e1c.g5rt.appengine.core.bsl.runtime.internal;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
	"unchecked",
	"rawtypes",
	"KotlinInternal",
	"KotlinInternalInJava"
})
public final class MetaObjectProviderFactory implements Factory<MetaObjectProvider> {
  @Override
  public MetaObjectProvider get() {
    return newInstance();
  }

  // Always returns the one holder-held factory. The holder class defers creating it until first
  // use.
  public static MetaObjectProviderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // Builds a new provider on every call; the factory itself does no caching.
  public static MetaObjectProvider newInstance() {
    return new MetaObjectProvider();
  }

  private static final class InstanceHolder {
    private static final MetaObjectProviderFactory INSTANCE = new MetaObjectProviderFactory();
  }
}
