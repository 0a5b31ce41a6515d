/*
 * Wires the BSL runtime's Dagger graph. The outer module picks the session source, using a
 * delegate given by the caller or else the unclosed-resources reporter. The included nested module
 * maps runtime interfaces to their implementations and adds service holders to one Map keyed by
 * class, so consumers can look a service up by its key class. Every binding carries @RuntimeScope,
 * so each is created once per runtime-scoped component and then reused.
 */
package com.e1c.g5rt.appengine.core.bsl.runtime.component;

import com.e1c.g5rt.appengine.core.bsl.runtime.api.DebugSession;
import com.e1c.g5rt.appengine.core.bsl.runtime.api.IBslHandlerEncoder;
import com.e1c.g5rt.appengine.core.bsl.runtime.api.MetaMethodProvider;
import com.e1c.g5rt.appengine.core.bsl.runtime.api.ResolverRegistry;
import com.e1c.g5rt.appengine.core.bsl.runtime.internal.BslHandlerEncoder;
import com.e1c.g5rt.appengine.core.bsl.runtime.internal.DefaultBslRuntime;
import com.e1c.g5rt.appengine.core.bsl.runtime.internal.MetaMethodProviderImpl;
import com.e1c.g5rt.appengine.core.bsl.runtime.internal.ObjectResolutionService;
import com.e1c.g5rt.appengine.core.bsl.runtime.internal.PresentationProvider;
import com.e1c.g5rt.appengine.core.bsl.runtime.internal.ResolverRegistryImpl;
import com.e1c.g5rt.appengine.core.bsl.runtime.internal.UnclosedResourcesReporter;
import com.e1c.g5rt.appengine.core.bsl.runtime.spi.ServiceHolder;
import com.e1c.g5rt.appengine.core.bsl.runtime.spi.SessionSource;
import com.e1c.g5rt.appengine.core.mdd.common.types.CommonTypeService;
import com.e1c.g5rt.appengine.core.rtmetadata.api.IRtMetadataProvider;
import com.e1c.g5rt.appengine.core.rtmetadata.api.RtMetadataSnapshot;
import com.e1c.g5rt.appengine.core.runtime.RuntimeEnvironment;
import com.e1c.g5rt.appengine.core.runtime.api.RuntimeFacade;
import com.e1c.g5rt.appengine.core.runtime.api.RuntimeLifecycle;
import com.e1c.g5rt.appengine.core.runtime.api.RuntimeScope;
import com.e1c.g5rt.types.struct.layout.IStructureLayoutExProvider;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Including ComponentMapModule means any component that installs this module also gets every
 * binding and map entry of the nested module.
 */
@Module(includes = BslRuntimeModule.ComponentMapModule.class)
public
class BslRuntimeModule
{
    /**
     * Session source supplied by the caller; null makes provideSessionSource fall back to the
     * reporter.
     */
    private final SessionSource delegate;

    /**
     * A non-null delegate replaces the default session source for the whole runtime scope; passing
     * null behaves like createDefault.
     */
    public BslRuntimeModule(SessionSource delegate)
    {
        this.delegate = delegate;
    }

    /**
     * Builds the module with no delegate, so the session source resolves to
     * UnclosedResourcesReporter.
     */
    public static BslRuntimeModule createDefault()
    {
        return new BslRuntimeModule(null);
    }

    /**
     * Dagger resolves the reporter parameter even when a delegate exists, so
     * UnclosedResourcesReporter must stay injectable in both cases.
     */
    @RuntimeScope
    @Provides
    SessionSource provideSessionSource(UnclosedResourcesReporter reporter)
    {
        // The delegate wins when set, and the scoped result is cached, so this choice is made once
        // per runtime scope.
        if (delegate != null) { return delegate; }
        return reporter;
    }

    @Module
    public
    abstract
    static class ComponentMapModule
    {
        @RuntimeScope
        @Binds
        abstract
        ResolverRegistry bindHandlerApi(ResolverRegistryImpl impl);

        @RuntimeScope
        @Binds
        abstract
        IBslHandlerEncoder bindHandlerEncoder(BslHandlerEncoder impl);

        /**
         * DefaultBslRuntime backs both RuntimeLifecycle and DebugSession, so changing its type
         * affects both bindings.
         */
        @RuntimeScope
        @Binds
        abstract
        RuntimeLifecycle bindRuntimeApi(DefaultBslRuntime impl);

        @RuntimeScope
        @Binds
        abstract
        DebugSession bindDebugSession(DefaultBslRuntime impl);

        @RuntimeScope
        @Binds
        abstract
        MetaMethodProvider bindMetaMethodProvider(MetaMethodProviderImpl impl);

        @RuntimeScope
        @Binds
        abstract
        RuntimeFacade bindRuntimeFacade(PresentationProvider impl);

        @RuntimeScope
        @Provides @IntoMap @ClassKey(RuntimeEnvironment.class)
        static
        ServiceHolder provideEnvironmentEntry(RuntimeEnvironment value)
        {
            // The lambda captures the injected instance and returns that same object each time the
            // holder is read.
            return () -> value;
        }

        @RuntimeScope
        @Provides @IntoMap @ClassKey(ObjectResolutionService.class)
        static
        ServiceHolder provideLocalEntry(ObjectResolutionService value)
        {
            return () -> value;
        }

        @RuntimeScope
        @Provides @IntoMap @ClassKey(IRtMetadataProvider.class)
        static
        ServiceHolder provideMetadataEntry(IRtMetadataProvider value)
        {
            return () -> value;
        }

        @RuntimeScope
        @Provides @IntoMap @ClassKey(IStructureLayoutExProvider.class)
        static
        ServiceHolder provideLayoutEntry(IStructureLayoutExProvider value)
        {
            return () -> value;
        }

        @RuntimeScope
        @Provides @IntoMap @ClassKey(CommonTypeService.class)
        static
        ServiceHolder provideTypesEntry(CommonTypeService value)
        {
            return () -> value;
        }

        @RuntimeScope
        @Provides @IntoMap @ClassKey(RtMetadataSnapshot.class)
        static
        ServiceHolder provideSnapshotEntry(RtMetadataSnapshot value)
        {
            return () -> value;
        }
    }
}
