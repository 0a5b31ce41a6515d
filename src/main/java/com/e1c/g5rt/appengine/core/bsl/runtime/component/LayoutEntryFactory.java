/*
 * Dagger factory for the IStructureLayoutExProvider entry of the service map: get takes the layout
 * provider from its Provider and wraps it through ComponentMapModule.provideLayoutEntry.
 */
package com.e1c.g5rt.appengine.core.bsl.runtime.component;

import com.e1c.g5rt.appengine.core.bsl.runtime.spi.ServiceHolder;
import com.e1c.g5rt.types.struct.layout.IStructureLayoutExProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings("cast")
public final class LayoutEntryFactory implements Factory<ServiceHolder> {
  private final Provider<IStructureLayoutExProvider> layoutProvider;

  public LayoutEntryFactory(Provider<IStructureLayoutExProvider> layoutProvider) {
    this.layoutProvider = layoutProvider;
  }

  @Override
  public ServiceHolder get() {
    return provideEntry(layoutProvider.get());
  }

  public static LayoutEntryFactory create(Provider<IStructureLayoutExProvider> layoutProvider) {
    return new LayoutEntryFactory(layoutProvider);
  }

  /**
   * Static so the component can build the entry directly; the null check passes even for a null
   * value, because only the lambda is checked.
   */
  public static ServiceHolder provideEntry(IStructureLayoutExProvider value) {
    return Preconditions.checkNotNullFromProvides(BslRuntimeModule.ComponentMapModule.provideLayoutEntry(value));
  }
}
