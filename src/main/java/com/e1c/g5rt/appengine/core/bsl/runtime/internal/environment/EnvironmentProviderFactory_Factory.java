/*
 * Dagger factory for EnvironmentProviderFactory. create returns one shared factory held in a
 * lazily initialised holder, while get and createInstance build a new EnvironmentProviderFactory
 * on each call.
 */
package com.e1c.g5rt.appengine.core.bsl.runtime.internal.environment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class EnvironmentProviderFactory_Factory implements Factory<EnvironmentProviderFactory> {
  @Override
  public EnvironmentProviderFactory get() {
    return createInstance();
  }

  public static EnvironmentProviderFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EnvironmentProviderFactory createInstance() {
    return new EnvironmentProviderFactory();
  }

  private static final class InstanceHolder {
    private static final EnvironmentProviderFactory_Factory INSTANCE = new EnvironmentProviderFactory_Factory();
  }
}
