/*
 * Adds MetaObjectProvider and EnvironmentProviderFactory to one Set of MetaObjectFactory, so
 * anything injecting that set receives both implementations.
 */
package com.e1c.g5rt.appengine.core.bsl.runtime.component;

import com.e1c.g5rt.appengine.core.bsl.runtime.internal.MetaObjectProvider;
import com.e1c.g5rt.appengine.core.bsl.runtime.internal.environment.EnvironmentProviderFactory;
import com.e1c.g5rt.appengine.core.bsl.runtime.spi.MetaObjectFactory;
import com.e1c.g5rt.appengine.core.commons.di.ComponentScope;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoSet;

/**
 * SPI bindings contributed to the BSL runtime Dagger graph.
 */
@Module
public
abstract class SpiBindingsModule
{
    @ComponentScope
    @Binds
    @IntoSet
    abstract
    MetaObjectFactory bindRuntime(MetaObjectProvider impl);

    @ComponentScope
    @Binds
    @IntoSet
    abstract
    MetaObjectFactory bindEnvironment(EnvironmentProviderFactory impl);
}
