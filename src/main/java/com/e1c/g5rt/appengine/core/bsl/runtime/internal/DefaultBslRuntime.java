/*
 * Runs BSL code for one runtime scope by lazily creating a single process context on the first
 * getProcess call, attaching its debug proxy to the runtime session, and returning that same
 * process on every later call. The process's interpreter obtains compilers through
 * compilerSupplier, which builds a fresh compile context from the metadata provider, type provider
 * and schemas held here every time the supplier is invoked. openDebugScope writes the shared
 * callerInfo field, which the process reports as its remote caller, and closing a scope resets it
 * to NO_CALLER. The process resolves services, the runtime environment and debug position tables
 * on demand.
 */
package com.e1c.g5rt.appengine.core.bsl.runtime.internal;

import com.e1c.annotations.Nullable;
import com.e1c.g5.datalayer.typemirrors.BaseValueConverter;
import com.e1c.g5.datalayer.typemirrors.g5.G5BaseValueConverter;
import com.e1c.g5.datalayer.typemirrors.g5.LazyG5TypeMirrorRegistry;
import com.e1c.g5.datalayer.typemirrors.spi.IStructuralValueFactoryProvider;
import com.e1c.g5.datalayer.typemirrors.spi.ITypeMirrorRegistry;
import com.e1c.g5.datalayer.views.EmptyViewProvider;
import com.e1c.g5.datalayer.views.IViewProvider;
import com.e1c.g5rt.appengine.core.bsl.compiletime.BslCompileMetadataSource;
import com.e1c.g5rt.appengine.core.bsl.compiletime.api.BslCompileContext;
import com.e1c.g5rt.appengine.core.bsl.compiletime.api.BslCompileHelper;
import com.e1c.g5rt.appengine.core.bsl.compiletime.api.BslCompilerFactory;
import com.e1c.g5rt.appengine.core.bsl.compiletime.metadata.BslModuleDebugMd;
import com.e1c.g5rt.appengine.core.bsl.compiletime.metadata.BslModulePathMd;
import com.e1c.g5rt.appengine.core.bsl.runtime.IMessageList;
import com.e1c.g5rt.appengine.core.bsl.runtime.api.DebugSession;
import com.e1c.g5rt.appengine.core.bsl.runtime.spi.ServiceHolder;
import com.e1c.g5rt.appengine.core.datalayer.common.CommonViewProvider;
import com.e1c.g5rt.appengine.core.datalayer.common.schema.struct.StructSchema;
import com.e1c.g5rt.appengine.core.datalayer.common.schema.struct.StructSchemaComposite;
import com.e1c.g5rt.appengine.core.datalayer.common.schema.struct.StructSchemaDefault;
import com.e1c.g5rt.appengine.core.datalayer.common.schema.view.ViewSchema;
import com.e1c.g5rt.appengine.core.datalayer.common.schema.view.ViewValueFactory;
import com.e1c.g5rt.appengine.core.datalayer.xbsl.compiletime.XbslSchemaProvider;
import com.e1c.g5rt.appengine.core.mdd.common.MddEnvironmentProvider;
import com.e1c.g5rt.appengine.core.mdd.common.environments.MddEnvironment;
import com.e1c.g5rt.appengine.core.mdd.common.types.MddType;
import com.e1c.g5rt.appengine.core.mdd.common.types.MddTypeQuery;
import com.e1c.g5rt.appengine.core.mdd.common.types.providers.TypeProvider;
import com.e1c.g5rt.appengine.core.mdd.common.types.providers.TypeProviderCallback;
import com.e1c.g5rt.appengine.core.mdd.model.id.RtMetadataPath;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadata;
import com.e1c.g5rt.appengine.core.prjresources.ProjectResourceProvider;
import com.e1c.g5rt.appengine.core.rtmetadata.api.DummyQueryLiteralUnresolvableMdReferenceDetector;
import com.e1c.g5rt.appengine.core.rtmetadata.api.IQueryLiteralUnresolvableMdReferenceDetector;
import com.e1c.g5rt.appengine.core.rtmetadata.api.IRtMetadataProvider;
import com.e1c.g5rt.appengine.core.rtmetadata.api.IRtMetadataProviderWithDeps;
import com.e1c.g5rt.appengine.core.runtime.api.RuntimeLifecycle;
import com.e1c.g5rt.appengine.core.runtime.api.RuntimeScope;
import com.e1c.g5rt.appengine.core.runtime.api.RuntimeSession;
import com.e1c.g5rt.core.debug.IProcessUnderDebug;
import com.e1c.g5rt.core.debug.IRemoteCallerInfo;
import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.types.struct.layout.IStructureLayoutExProvider;
import com.e1c.g5rt.types.struct.layout.IStructureLayoutProvider;
import com.e1c.g5rt.types.utils.Name;
import com.e1c.g5rt.utils.common.LangAlias;
import com.e1c.g5rt.xbsl.api.IBslInterpreter;
import com.e1c.g5rt.xbsl.api.IBslProcess;
import com.e1c.g5rt.xbsl.api.IRuntimeEnvironment;
import com.e1c.g5rt.xbsl.api.PositionTable;
import com.e1c.g5rt.xbsl.compiler.CompilationException;
import com.e1c.g5rt.xbsl.compiler.XbslCompilerSupplierResult;
import com.e1c.g5rt.xbsl.compiler.XbslInterpreterImpl;
import com.e1c.g5rt.xbsl.engine.runtime.XbslEngineProcess;
import com.google.common.collect.ImmutableList;

import dagger.Lazy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import java8.util.Maps;

import javax.inject.Inject;

/**
 * Интерпретатор БСЛ - главный класс исполнения.
 *
 */
@RuntimeScope
public final class DefaultBslRuntime implements DebugSession, RuntimeLifecycle
{

    /**
     * Maps a service class to its holder; ProcessRuntimeContext.getService checks it before
     * falling back to the superclass lookup, and the map itself is resolved only on the first such
     * lookup.
     */
    private final Lazy<Map<Class<?>, ServiceHolder>> serviceProviders;
    private final Lazy<BslCompilerFactory> compilerFactory;
    /**
     * Handed to the interpreter as a method reference, so the context factory is not resolved
     * until the interpreter first asks for it.
     */
    private final Lazy<RuntimeContextFactory> literalLoader;
    private final ResourceRegistry resourceRegistry;
    /**
     * Read once in the constructor, then used for compiler creation, debug table paths and runtime
     * environment lookup.
     */
    private final MddEnvironment mddEnvironment;
    private final IRtMetadataProvider metadataProvider;
    private final EnvironmentRuntimeRegistry environmentFactory;
    private final TypeProvider typeProvider;
    private final RuntimeSession runtimeSession;

    private final Set<ViewSchema> viewSchemas;
    private final StructSchema structSchema;
    private final IStructuralValueFactoryProvider<IG5Type> valueFactoryProvider;
    private final ViewValueFactory viewSchemaFactory;

    /**
     * Shared by RemoteCallerScope and the process. It holds the caller of the most recently opened
     * scope, and any scope's close puts NO_CALLER back.
     */
    private IRemoteCallerInfo callerInfo = IRemoteCallerInfo.NO_CALLER;
    /**
     * Stays null until the first getProcess call, which creates it; later calls reuse it.
     */
    private IBslProcess process;

    @Inject
    DefaultBslRuntime(Lazy<Map<Class<?>, ServiceHolder>> serviceProviders,
                      Lazy<BslCompilerFactory> compilerFactory,
                      Lazy<RuntimeContextFactory> literalLoader,
                      ResourceRegistry resourceRegistry,
                      EnvironmentRuntimeRegistry environmentFactory,
                      MddEnvironmentProvider mddEnvironmentProvider,
                      IRtMetadataProvider metadataProvider, TypeProvider typeProvider, RuntimeSession runtimeSession,
                      Set<ViewSchema> viewSchemas, StructSchema structSchema, IStructuralValueFactoryProvider<IG5Type> valueFactoryProvider,
                      ViewValueFactory viewSchemaFactory)
    {
        this.serviceProviders = serviceProviders;
        this.compilerFactory = compilerFactory;
        this.literalLoader = literalLoader;
        this.resourceRegistry = resourceRegistry;
        this.environmentFactory = environmentFactory;
        this.metadataProvider = metadataProvider;
        // The environment is taken from the provider here only, so every later use sees this same
        // value.
        this.mddEnvironment = mddEnvironmentProvider.getEnvironment();
        this.typeProvider = typeProvider;
        this.runtimeSession = runtimeSession;
        this.viewSchemas = viewSchemas;
        this.structSchema = structSchema;
        this.valueFactoryProvider = valueFactoryProvider;
        this.viewSchemaFactory = viewSchemaFactory;

    }

    /**
     * The null check makes creation and debug-proxy attachment happen once: a second call returns
     * the cached process without attaching again.
     */
    @Override
    public IBslProcess getProcess()
    {
        if (process != null)
            return process;
        process = new ProcessRuntimeContext();
        runtimeSession.attachDebugProxy(process.getDebugProxy());
        return process;
    }

    /**
     * Unlike getProcess this never creates a process. It returns null when no process exists yet
     * or when the process has no current stack frame, for example before any BSL code has run.
     */
    public String getBslStackTrace()
    {
        if (process == null || process.getStackFrame() == null)
            return null;

        return process.getBslStackTrace();
    }

    @Override
    public DebugSession.DebugScope openDebugScope(IRemoteCallerInfo callerInfo)
    {
        // Constructing the scope records callerInfo at once, so the caller stays active until the
        // returned scope is closed.
        return new RemoteCallerScope(callerInfo);
    }

    private java8.util.function.Supplier<XbslCompilerSupplierResult> compilerSupplier()
    {
        // Calls createCompileContext again on every supplier invocation, so each compiler gets new
        // view, schema and mirror objects; the compiler factory is resolved on the first
        // invocation.
        return () -> compilerFactory.get().createCompiler(createCompileContext(), mddEnvironment);
    }

    /**
     * Builds a compile context from the injected services. The metadata provider is wrapped once
     * as a no-deps provider and shared by project resources, the metadata source, the data views
     * and the default struct schema, so all of them see the same metadata.
     */
    private BslCompileContext createCompileContext()
    {
        IRtMetadataProviderWithDeps mdProviderWithDeps = IRtMetadataProviderWithDeps.wrapNoDepsProvider(metadataProvider);
        ProjectResourceProvider projectResources = new ProjectResourceProvider(mdProviderWithDeps);

        BslCompileMetadataSource metadataSource = new BslCompileMetadataSource(mdProviderWithDeps);
        // Struct schemas are derived from the type provider on each call and combined with the
        // injected view schemas to form the data view provider.
        Set<StructSchema> structs = viewSchemaFactory.createSchemas(typeProvider);
        CommonViewProvider dataViews = new CommonViewProvider(mdProviderWithDeps, viewSchemas, structs);
        // Delegates type queries to the type provider: typed queries go through its type index,
        // name lookups through findTypeSpecs with the caller's callback.
        BslCompileContext.CompileTypeLookup typeLookup = new BslCompileContext.CompileTypeLookup()
        {
            @Override
            public <T extends MddType> Set<T> findTypes(MddTypeQuery<T> query)
            {
                return typeProvider.getTypeIndex().findTypes(query);
            }

            @Override
            public List<G5TypeSpec> findTypeSpecs(Name gname, TypeProviderCallback cb)
            {
                return typeProvider.findTypeSpecs(gname, cb);
            }
        };
        XbslSchemaProvider xbslSchemaProvider = new XbslSchemaProvider(typeLookup);

        StructSchemaDefault structSchemaDefault = new StructSchemaDefault(mdProviderWithDeps);
        // Combines the injected struct schema with one built from metadata, with the injected
        // schema listed first.
        StructSchemaComposite structSchemaComposite = new StructSchemaComposite(
                ImmutableList.of(this.structSchema, structSchemaDefault));

        LazyG5TypeMirrorRegistry typeMirrorRegistry = new LazyG5TypeMirrorRegistry(structSchemaComposite,
                xbslSchemaProvider);

        // The converter gets the DUMMY layout provider, not the process environment that
        // getStructureLayoutProvider returns.
        BaseValueConverter<IG5Type> valueConverter = G5BaseValueConverter.create(IStructureLayoutExProvider.DUMMY,
                typeMirrorRegistry, valueFactoryProvider);

        BslCompileContext.CompileViewRegistries viewRegistries = new BslCompileContext.CompileViewRegistries()
        {

            @Override
            public IViewProvider getDataViews()
            {
                return dataViews;
            }

            @Override
            public IViewProvider getEmptyViews()
            {
                return EmptyViewProvider.INSTANCE;
            }

            @Override
            public ITypeMirrorRegistry<IG5Type> getTypeMirrorRegistry()
            {
                return typeMirrorRegistry;
            }

            @Override
            public BaseValueConverter<IG5Type> getValueConverter()
            {
                return valueConverter;
            }

        };

        return new BslCompileContext()
        {
            @Override
            public CompileTypeLookup getTypeLookup()
            {
                return typeLookup;
            }

            @Override
            public IRtMetadataProviderWithDeps getMetadataProviderWithDeps()
            {
                return mdProviderWithDeps;
            }

            @Override
            public IStructureLayoutProvider getStructureLayoutProvider()
            {
                // Goes through getProcess, so asking for layouts creates the process if none
                // exists yet.
                return getProcess().getEnvironment();
            }

            @Override
            public BslCompileHelper getCompileHelper()
            {
                return metadataSource;
            }

            @Override
            public ProjectResourceProvider getProjectResources()
            {
                return projectResources;
            }

            @Override
            public CompileViewRegistries getViewRegistries()
            {
                return viewRegistries;
            }

            @Override
            public LangAlias getLangAlias()
            {
                return runtimeSession.getLangAlias();
            }

            @Override
            public void addMetadata(RtMetadataPath id, IRtMetadata metadata)
            {
                // Registering new metadata is rejected with the not_available_in_eval compile
                // error; this context compiles only against metadata that already exists.
                throw new CompilationException(IMessageList.Messages.not_available_in_eval());
            }

            @Override
            public Map<?, ?> loadModuleTable(String path)
            {
                // Module tables cannot be loaded in this context and fail with the same error.
                throw new CompilationException(IMessageList.Messages.not_available_in_eval());
            }

            @Override
            public IQueryLiteralUnresolvableMdReferenceDetector getQueryLiteralDetector()
            {
                // A dummy detector is returned, so query literals are not checked for unresolvable
                // metadata references here.
                return DummyQueryLiteralUnresolvableMdReferenceDetector.INSTANCE;
            }
        };
    }

    /**
     * A debug scope bound to one remote caller. Opening it replaces the runtime's callerInfo and
     * closing it restores NO_CALLER.
     */
    private final class RemoteCallerScope implements DebugSession.DebugScope
    {
        private RemoteCallerScope(IRemoteCallerInfo callerInfo)
        {
            DefaultBslRuntime.this.callerInfo = callerInfo;
        }

        @Override
        public IProcessUnderDebug.ExitReason getExitReason()
        {
            // Reports NONE when no process has been created or it has no debug proxy. It never
            // creates a process.
            if (process == null)
                return IProcessUnderDebug.ExitReason.NONE;
            IProcessUnderDebug debugProxy = process.getDebugProxy();
            if (debugProxy == null)
                return IProcessUnderDebug.ExitReason.NONE;

            return debugProxy.getExitReason();
        }

        @Override
        public void close()
        {
            DefaultBslRuntime.this.callerInfo = IRemoteCallerInfo.NO_CALLER;
        }
    }

    /**
     * The process context returned by getProcess. Its interpreter is built at construction, its
     * environment on first request, and services are cached per class in a map owned by this
     * instance.
     */
    private final class ProcessRuntimeContext extends XbslEngineProcess
    {
        private final IBslInterpreter interpreter;
        private IRuntimeEnvironment environment;
        private final Map<Class<?>, Object> services = new HashMap<>();

        private ProcessRuntimeContext()
        {
            // Both arguments are suppliers, so compiler creation and context-factory resolution
            // wait until the interpreter calls them.
            interpreter = new XbslInterpreterImpl(compilerSupplier(),
                    literalLoader::get);
        }

        @Override
        public <T> T getService(Class<T> serviceClass)
        {
            // On the first request for a class, the injected holder is tried first and the
            // superclass lookup second, and the result is stored in services; later requests for
            // that class return the stored object. The cast to T is unchecked.
            return (T) Maps.computeIfAbsent(services, serviceClass, k ->
            {
                ServiceHolder holder = serviceProviders.get().get(k);
                if (Objects.nonNull(holder))
                    return holder.getService();
                return super.getService(k);
            });
        }

        @Override
        protected @Nullable PositionTable getDebugTable(String modulePath)
        {
            // Resolves a module path to its debug table in two steps: find the module's path
            // metadata, then fetch debug metadata keyed by its owner type, this runtime's
            // environment and its namespace.
            BslModulePathMd tableRef = metadataProvider.findRtMetadata(BslModulePathMd.getPath(modulePath));
            if (tableRef == null)
            {
                // An unknown module path has no table, so null is returned instead of an
                // exception.
                return null;
            }
            BslModuleDebugMd md = metadataProvider.getRtMetadata(
                    BslModuleDebugMd.getPath(tableRef.ownerType(), mddEnvironment, tableRef.namespace()));

            return md.data();
        }

        @Override
        public AutoCloseable registerResource(AutoCloseable ac)
        {
            // Tracked registration; the argument is returned unchanged so callers can register and
            // assign in one expression.
            resourceRegistry.register(ac);
            return ac;
        }

        @Override
        public <T extends AutoCloseable> T registerResourceSilent(T ac)
        {
            // Same as registerResource but uses the registry's untracked registration.
            resourceRegistry.registerUntracked(ac);
            return ac;
        }

        @Override
        public void unregisterResource(AutoCloseable ac)
        {
            resourceRegistry.unregisterResource(ac);
        }

        @Override
        public IBslInterpreter getInterpreter()
        {
            return interpreter;
        }

        @Override
        public IRuntimeEnvironment getEnvironment()
        {
            // Resolved from the registry on the first call and cached, so every later call returns
            // the same environment object.
            if (environment == null)
            {
                environment = environmentFactory.getRuntime(mddEnvironment);
            }
            return environment;
        }

        @Override
        public IRemoteCallerInfo getRemoteCallerInfo()
        {
            // The caller of the most recently opened debug scope, or NO_CALLER when none is open
            // or the last one was closed.
            return callerInfo;
        }
    }
}
