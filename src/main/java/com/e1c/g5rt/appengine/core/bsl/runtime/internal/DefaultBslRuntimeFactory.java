/*
 * Creates DefaultBslRuntime instances for Dagger by keeping one Provider per constructor
 * dependency and, on each get(), drawing a value from every provider and passing them to
 * newInstance. The service map, compiler factory and runtime context factory are wrapped with
 * DoubleCheck.lazy, so each is resolved only when the runtime first uses it. All other
 * dependencies are resolved immediately inside get(). The static newFactory and newInstance
 * methods build the factory or a runtime directly from supplied arguments.
 */
package com.e1c.g5rt.appengine.core.bsl.runtime.internal;

import com.e1c.g5.datalayer.typemirrors.spi.IStructuralValueFactoryProvider;
import com.e1c.g5rt.appengine.core.bsl.compiletime.api.BslCompilerFactory;
import com.e1c.g5rt.appengine.core.bsl.runtime.spi.ServiceHolder;
import com.e1c.g5rt.appengine.core.datalayer.common.schema.struct.StructSchema;
import com.e1c.g5rt.appengine.core.datalayer.common.schema.view.ViewSchema;
import com.e1c.g5rt.appengine.core.datalayer.common.schema.view.ViewValueFactory;
import com.e1c.g5rt.appengine.core.mdd.common.MddEnvironmentProvider;
import com.e1c.g5rt.appengine.core.mdd.common.types.providers.TypeProvider;
import com.e1c.g5rt.appengine.core.rtmetadata.api.IRtMetadataProvider;
import com.e1c.g5rt.appengine.core.runtime.api.RuntimeSession;
import com.e1c.g5rt.types.IG5Type;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * The unchecked and rawtypes warnings are suppressed because generic Provider types are stored and
 * passed here, and newInstance casts an Object argument.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DefaultBslRuntimeFactory implements Factory<DefaultBslRuntime> {
    // Each provider field matches one DefaultBslRuntime constructor parameter, and they are kept
    // in the same order as that constructor.
    private final Provider<Map<Class<?>, ServiceHolder>> serviceProvidersProvider;

    private final Provider<BslCompilerFactory> compilerFactoryProvider;

    private final Provider<RuntimeContextFactory> literalLoaderProvider;

    private final Provider<ResourceRegistry> resourceRegistryProvider;

    private final Provider<EnvironmentRuntimeRegistry> environmentFactoryProvider;

    // Supplies the environment provider, not the environment; the runtime reads the environment
    // from it once, in its constructor.
    private final Provider<MddEnvironmentProvider> mddEnvironmentProvider;

    private final Provider<IRtMetadataProvider> metadataProvider;

    private final Provider<TypeProvider> typeProvider;

    private final Provider<RuntimeSession> runtimeSessionProvider;

    private final Provider<Set<ViewSchema>> viewSchemasProvider;

    private final Provider<StructSchema> structSchemaProvider;

    private final Provider<IStructuralValueFactoryProvider<IG5Type>> valueFactoryProvider;

    private final Provider<ViewValueFactory> viewSchemaFactoryProvider;

    // Only stores the providers. No dependency is resolved until get() is called, so building the
    // factory has no side effects on the object graph.
    public DefaultBslRuntimeFactory(
            Provider<Map<Class<?>, ServiceHolder>> serviceProvidersProvider,
            Provider<BslCompilerFactory> compilerFactoryProvider,
            Provider<RuntimeContextFactory> literalLoaderProvider,
            Provider<ResourceRegistry> resourceRegistryProvider,
            Provider<EnvironmentRuntimeRegistry> environmentFactoryProvider,
            Provider<MddEnvironmentProvider> mddEnvironmentProvider,
            Provider<IRtMetadataProvider> metadataProvider,
            Provider<TypeProvider> typeProvider,
            Provider<RuntimeSession> runtimeSessionProvider,
            Provider<Set<ViewSchema>> viewSchemasProvider,
            Provider<StructSchema> structSchemaProvider,
            Provider<IStructuralValueFactoryProvider<IG5Type>> valueFactoryProvider,
            Provider<ViewValueFactory> viewSchemaFactoryProvider) {
        this.serviceProvidersProvider = serviceProvidersProvider;
        this.compilerFactoryProvider = compilerFactoryProvider;
        this.literalLoaderProvider = literalLoaderProvider;
        this.resourceRegistryProvider = resourceRegistryProvider;
        this.environmentFactoryProvider = environmentFactoryProvider;
        this.mddEnvironmentProvider = mddEnvironmentProvider;
        this.metadataProvider = metadataProvider;
        this.typeProvider = typeProvider;
        this.runtimeSessionProvider = runtimeSessionProvider;
        this.viewSchemasProvider = viewSchemasProvider;
        this.structSchemaProvider = structSchemaProvider;
        this.valueFactoryProvider = valueFactoryProvider;
        this.viewSchemaFactoryProvider = viewSchemaFactoryProvider;
    }

    // Every call builds a new runtime. Lazy and eager arguments are evaluated left to right in the
    // order of newInstance's parameters.
    @Override
    public DefaultBslRuntime get() {
        // DoubleCheck.lazy makes a new wrapper per call, so each runtime caches its own first
        // result from those three providers; the other ten providers are called at once.
        return newInstance(DoubleCheck.lazy(serviceProvidersProvider), DoubleCheck.lazy(compilerFactoryProvider), DoubleCheck.lazy(literalLoaderProvider), resourceRegistryProvider.get(), environmentFactoryProvider.get(), mddEnvironmentProvider.get(), metadataProvider.get(), typeProvider.get(), runtimeSessionProvider.get(), viewSchemasProvider.get(), structSchemaProvider.get(), valueFactoryProvider.get(), viewSchemaFactoryProvider.get());
    }

    // Equivalent to calling the constructor with the same providers, in the same order.
    public static DefaultBslRuntimeFactory newFactory(
            Provider<Map<Class<?>, ServiceHolder>> serviceProvidersProvider,
            Provider<BslCompilerFactory> compilerFactoryProvider,
            Provider<RuntimeContextFactory> literalLoaderProvider,
            Provider<ResourceRegistry> resourceRegistryProvider,
            Provider<EnvironmentRuntimeRegistry> environmentFactoryProvider,
            Provider<MddEnvironmentProvider> mddEnvironmentProvider,
            Provider<IRtMetadataProvider> metadataProvider,
            Provider<TypeProvider> typeProvider,
            Provider<RuntimeSession> runtimeSessionProvider,
            Provider<Set<ViewSchema>> viewSchemasProvider,
            Provider<StructSchema> structSchemaProvider,
            Provider<IStructuralValueFactoryProvider<IG5Type>> valueFactoryProvider,
            Provider<ViewValueFactory> viewSchemaFactoryProvider) {
        return new DefaultBslRuntimeFactory(serviceProvidersProvider, compilerFactoryProvider, literalLoaderProvider, resourceRegistryProvider, environmentFactoryProvider, mddEnvironmentProvider, metadataProvider, typeProvider, runtimeSessionProvider, viewSchemasProvider, structSchemaProvider, valueFactoryProvider, viewSchemaFactoryProvider);
    }

    // Takes the environment registry as Object and casts it, so the argument must be an
    // EnvironmentRuntimeRegistry or construction fails with ClassCastException. Every other
    // argument is passed through unchanged.
    public static DefaultBslRuntime newInstance(Lazy<Map<Class<?>, ServiceHolder>> serviceProviders,
                                                Lazy<BslCompilerFactory> compilerFactory,
                                                Lazy<RuntimeContextFactory> literalLoader,
                                                ResourceRegistry resourceRegistry,
                                                Object environmentFactory,
                                                MddEnvironmentProvider mddEnvironmentProvider,
                                                IRtMetadataProvider metadataProvider, TypeProvider typeProvider,
                                                RuntimeSession runtimeSession, Set<ViewSchema> viewSchemas,
                                                StructSchema structSchema,
                                                IStructuralValueFactoryProvider<IG5Type> valueFactoryProvider,
                                                ViewValueFactory viewSchemaFactory) {
        // Argument order must match the DefaultBslRuntime constructor exactly, because several
        // parameters differ only by position and generic type.
        return new DefaultBslRuntime(serviceProviders, compilerFactory, literalLoader, resourceRegistry, (EnvironmentRuntimeRegistry) environmentFactory, mddEnvironmentProvider, metadataProvider, typeProvider, runtimeSession, viewSchemas, structSchema, valueFactoryProvider, viewSchemaFactory);
    }
}
