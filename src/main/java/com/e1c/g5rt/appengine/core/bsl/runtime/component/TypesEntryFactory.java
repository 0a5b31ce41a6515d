/*
 * Dagger factory for the CommonTypeService entry of the service map: get obtains the type service
 * and wraps it through ComponentMapModule.provideTypesEntry.
 */
package com.e1c.g5rt.appengine.core.bsl.runtime.component;

import com.e1c.g5rt.appengine.core.bsl.runtime.spi.ServiceHolder;
import com.e1c.g5rt.appengine.core.mdd.common.types.CommonTypeService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings("cast")
public final class TypesEntryFactory implements Factory<ServiceHolder> {
  private final Provider<CommonTypeService> typesProvider;

  public TypesEntryFactory(Provider<CommonTypeService> typesProvider) {
    this.typesProvider = typesProvider;
  }

  @Override
  public ServiceHolder get() {
    return provideEntry(typesProvider.get());
  }

  public static TypesEntryFactory create(Provider<CommonTypeService> typesProvider) {
    return new TypesEntryFactory(typesProvider);
  }

  /**
   * The lambda being checked is never null, so a null type service passes this check and is later
   * returned from the holder.
   */
  public static ServiceHolder provideEntry(CommonTypeService value) {
    return Preconditions.checkNotNullFromProvides(BslRuntimeModule.ComponentMapModule.provideTypesEntry(value));
  }
}
