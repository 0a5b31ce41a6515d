/*
 * Wires a BSL runtime for one session by hand out of provider objects and exposes its parts
 * through accessor methods. The public fields are the inputs. Most are read through lambdas or
 * method references only when a provider asks for them, so content added before then is seen;
 * memoized providers keep whatever they built on first use. The constructor builds a chain of
 * providers that ends in the runtime, and a delegate provider lets the parts that need the runtime
 * be created before it exists. Registration helpers fill the inputs, shop assembles sample data,
 * and main drives method resolution, handler encoding, stack traces and resource reporting against
 * that data.
 */
package com.e1c.g5rt.example;

import com.e1c.annotations.Nullable;
import com.e1c.g5.datalayer.typemirrors.spi.IStructuralValueFactoryProvider;
import com.e1c.g5rt.appengine.core.bsl.compiletime.api.BslCompilerFactory;
import com.e1c.g5rt.appengine.core.bsl.compiletime.api.CompileApi;
import com.e1c.g5rt.appengine.core.bsl.compiletime.api.CompiledModule;
import com.e1c.g5rt.appengine.core.bsl.compiletime.api.ModuleCompiler;
import com.e1c.g5rt.appengine.core.bsl.compiletime.metadata.BslModuleDebugMd;
import com.e1c.g5rt.appengine.core.bsl.compiletime.metadata.BslModulePathMd;
import com.e1c.g5rt.appengine.core.bsl.runtime.api.DebugSession;
import com.e1c.g5rt.appengine.core.bsl.runtime.api.IBslHandlerEncoder;
import com.e1c.g5rt.appengine.core.bsl.runtime.api.MetaMethodProvider;
import com.e1c.g5rt.appengine.core.bsl.runtime.api.MethodResolver;
import com.e1c.g5rt.appengine.core.bsl.runtime.api.ResolverRegistry;
import com.e1c.g5rt.appengine.core.bsl.runtime.component.BslRuntimeModule;
import com.e1c.g5rt.appengine.core.bsl.runtime.component.BslRuntimeProviderFactory;
import com.e1c.g5rt.appengine.core.bsl.runtime.component.EnvironmentEntryFactory;
import com.e1c.g5rt.appengine.core.bsl.runtime.component.LayoutEntryFactory;
import com.e1c.g5rt.appengine.core.bsl.runtime.component.MetadataEntryFactory;
import com.e1c.g5rt.appengine.core.bsl.runtime.component.RuntimeEntryFactory;
import com.e1c.g5rt.appengine.core.bsl.runtime.component.SnapshotEntryFactory;
import com.e1c.g5rt.appengine.core.bsl.runtime.component.TypesEntryFactory;
import com.e1c.g5rt.appengine.core.bsl.runtime.extensions.RuntimeExtension;
import com.e1c.g5rt.appengine.core.bsl.runtime.internal.BslHandlerEncoder_Factory;
import com.e1c.g5rt.appengine.core.bsl.runtime.internal.DefaultBslRuntime;
import com.e1c.g5rt.appengine.core.bsl.runtime.internal.DefaultBslRuntimeFactory;
import com.e1c.g5rt.appengine.core.bsl.runtime.internal.EnvironmentRuntimeRegistry_Factory;
import com.e1c.g5rt.appengine.core.bsl.runtime.internal.MetaMethodProviderImpl;
import com.e1c.g5rt.appengine.core.bsl.runtime.internal.MetaMethodProviderImpl_Factory;
import com.e1c.g5rt.appengine.core.bsl.runtime.internal.MetaObjectProviderFactory;
import com.e1c.g5rt.appengine.core.bsl.runtime.internal.MethodResolverFactory_Factory;
import com.e1c.g5rt.appengine.core.bsl.runtime.internal.ObjectResolutionService;
import com.e1c.g5rt.appengine.core.bsl.runtime.internal.ObjectResolutionService_Factory;
import com.e1c.g5rt.appengine.core.bsl.runtime.internal.PresentationProviderFactory;
import com.e1c.g5rt.appengine.core.bsl.runtime.internal.ResolverCache_Factory;
import com.e1c.g5rt.appengine.core.bsl.runtime.internal.ResolverRegistryImpl_Factory;
import com.e1c.g5rt.appengine.core.bsl.runtime.internal.ResourceRegistryFactory;
import com.e1c.g5rt.appengine.core.bsl.runtime.internal.RuntimeContextFactory;
import com.e1c.g5rt.appengine.core.bsl.runtime.internal.RuntimeContextFactory_Factory;
import com.e1c.g5rt.appengine.core.bsl.runtime.internal.SpiCollector_Factory;
import com.e1c.g5rt.appengine.core.bsl.runtime.internal.UnclosedResourcesReporterFactory;
import com.e1c.g5rt.appengine.core.bsl.runtime.internal.environment.EnvironmentProviderFactory_Factory;
import com.e1c.g5rt.appengine.core.bsl.runtime.internal.extensions.MetaObjectExtensionsProviderFactory;
import com.e1c.g5rt.appengine.core.bsl.runtime.spi.MetaObjectFactory;
import com.e1c.g5rt.appengine.core.bsl.runtime.spi.ServiceHolder;
import com.e1c.g5rt.appengine.core.bsl.runtime.spi.SessionSource;
import com.e1c.g5rt.appengine.core.bsl.runtime.spi.TypedValueHandler;
import com.e1c.g5rt.appengine.core.cache.espi.IG5ApplicationCache;
import com.e1c.g5rt.appengine.core.datalayer.common.schema.struct.StructSchema;
import com.e1c.g5rt.appengine.core.datalayer.common.schema.view.ViewValueFactory;
import com.e1c.g5rt.appengine.core.mdd.common.MddEnvironmentProvider;
import com.e1c.g5rt.appengine.core.mdd.common.environments.MddEnvironment;
import com.e1c.g5rt.appengine.core.mdd.common.struct.StructureLayoutProviderFactory;
import com.e1c.g5rt.appengine.core.mdd.common.types.CommonTypeService;
import com.e1c.g5rt.appengine.core.mdd.common.types.MddType;
import com.e1c.g5rt.appengine.core.mdd.common.types.MddTypeQuery;
import com.e1c.g5rt.appengine.core.mdd.common.types.providers.MddTypesProvider;
import com.e1c.g5rt.appengine.core.mdd.common.types.providers.MddTypesProviderFactory;
import com.e1c.g5rt.appengine.core.mdd.common.types.providers.TypeProvider;
import com.e1c.g5rt.appengine.core.rtmetadata.api.IRtMetadataProvider;
import com.e1c.g5rt.appengine.core.rtmetadata.api.IRtMetadataResolver;
import com.e1c.g5rt.appengine.core.rtmetadata.api.RtMetadataSnapshot;
import com.e1c.g5rt.appengine.core.runtime.RuntimeEnvironment;
import com.e1c.g5rt.appengine.core.runtime.TypeHolderResolver;
import com.e1c.g5rt.appengine.core.runtime.api.EventLogService;
import com.e1c.g5rt.appengine.core.runtime.api.PresentationService;
import com.e1c.g5rt.appengine.core.runtime.api.RuntimeLifecycle;
import com.e1c.g5rt.appengine.core.runtime.api.RuntimeSession;
import com.e1c.g5rt.appengine.core.runtime.api.ValueTransformer;
import com.e1c.g5rt.types.G5Types;
import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.types.serv.ITypeSpecByNameProvider;
import com.e1c.g5rt.types.struct.IG5StructuralType;
import com.e1c.g5rt.types.struct.layout.IStructureLayoutEx;
import com.e1c.g5rt.types.struct.layout.IStructureLayoutExProvider;
import com.e1c.g5rt.types.utils.Name;
import com.e1c.g5rt.types.utils.QNames;
import com.e1c.g5rt.types.utils.VisibilityScope;
import com.e1c.g5rt.types.vals.IG5FuncVal;
import com.e1c.g5rt.types.vals.IG5TypeHolder;
import com.e1c.g5rt.utils.common.LangAlias;
import com.e1c.g5rt.xbsl.api.IAttachedObjects;
import com.e1c.g5rt.xbsl.api.PositionTable;
import com.e1c.g5rt.xbsl.engine.image.ModuleImage;
import com.e1c.g5rt.xbsl.engine.runtime.BslMetaMethod;
import com.e1c.g5rt.xbsl.engine.runtime.BslOperations;
import com.e1c.g5rt.xbsl.engine.runtime.GlobalContextObjects;
import com.e1c.g5rt.xbsl.engine.runtime.RuntimeObject;
import com.e1c.g5rt.xbsl.engine.runtime.SpiEntryFactory;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapFactory;
import dagger.internal.SetFactory;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import org.threeten.bp.ZoneId;

/**
 * Stands in for the application server's generated Dagger component: builds the BSL runtime graph of one session
 * with the module's own factories, as BslRuntimeModule and SpiBindingsModule bind them, over the host's input.
 * The input may be filled until the graph is first used.
 */
@SuppressWarnings({ "unchecked", "rawtypes" })
public final class BslRuntimeHost
{
	// The one environment this host uses: the environment provider returns it for every request,
	// and addDebugTable keys debug tables under it, so the two agree.
	public static final MddEnvironment SERVER = new MddEnvironment("Server");

	// One shared instance: the types-provider factory in the constructor returns it for any
	// argument, and each TypeProvider handed to the runtime wraps it.
	public final MddTypesProvider types = new MddTypesProvider();
	// Receives each SPI module registered by addSpi; the meta-method provider reaches it through a
	// lambda.
	public final CompileApi spis = new CompileApi();
	// Receives each module registered by addSpi and supplies the compiler passed along with each
	// SPI; the SPI collector is given this same instance.
	public final ModuleCompiler modules = new ModuleCompiler();
	public final RtMetadataSnapshot snapshot = new RtMetadataSnapshot();
	// Global context values by name, in insertion order, read live through a lambda in the
	// constructor; addGlobalModule stores each module instance here under the same name it uses in
	// globalContext.
	public final Map<Name, Object> globalValues = new LinkedHashMap<>();
	// Meta-objects of the global context, paired by name with globalValues;
	// BslHandlerEncoder.decode needs an entry under the name in both.
	public final GlobalContextObjects globalContext = new GlobalContextObjects();
	// Read through the bound reference layouts::get, so a layout put here later is returned by the
	// layout provider; a structural type with no entry yields null.
	public final Map<IG5StructuralType, IStructureLayoutEx> layouts = new HashMap<>();
	// Extensions, value handlers and extra meta-object factories are passed on through lambdas, so
	// each set is read when its consumer asks; LinkedHashSet keeps the order of registration.
	public final Set<RuntimeExtension> extensions = new LinkedHashSet<>();
	public final Set<TypedValueHandler<?>> valueHandlers = new LinkedHashSet<>();
	public final Set<MetaObjectFactory> metaObjectFactories = new LinkedHashSet<>();
	// Identity transformer by default. The field is not final and is read through a lambda only
	// when the provider behind literalLoader asks for it, so a replacement assigned before then is
	// used.
	public ValueTransformer valueTransformer = (value, snapshot) -> value;
	// Also read through a lambda, by the runtime factory, so a replacement must be assigned before
	// the runtime is first requested.
	public BslCompilerFactory compilerFactory = new BslCompilerFactory();
	public final RuntimeSession session = new RuntimeSession(LangAlias.DEFAULT);
	// Handed to the unclosed-resources reporter when the session source is built; main prints its
	// scopes at the end.
	public final EventLogService eventLog = new EventLogService();

	// Memoized entry points of the graph. Each accessor below calls get, so the first call builds
	// that part and everything it depends on, and later calls return the same instance.
	private final Provider<DefaultBslRuntime> runtime;
	private final Provider<ResolverRegistry> resolvers;
	private final Provider<MetaMethodProviderImpl> metaMethods;
	private final Provider<IBslHandlerEncoder> handlerEncoder;
	private final Provider<PresentationService> facade;
	private final Provider<RuntimeContextFactory> literalLoader;

	public BslRuntimeHost(@Nullable SessionSource delegate)
	{
		// Without a delegate the module comes from createDefault; with one, the module is
		// constructed around that delegate.
		BslRuntimeModule module = delegate == null ? BslRuntimeModule.createDefault() : new BslRuntimeModule(delegate);
		IRtMetadataResolver metadataResolver = new IRtMetadataResolver();
		IStructureLayoutExProvider layoutProvider = layouts::get;
		IG5ApplicationCache cache = new IG5ApplicationCache();
		// Returns the live globalValues map on each call, not a snapshot of it.
		IAttachedObjects<Object> globalContextValues = () -> globalValues;
		MddEnvironmentProvider environmentProvider = () -> SERVER;
		MddTypesProviderFactory typesProviders = s -> types;
		StructureLayoutProviderFactory layoutProviders = s -> layoutProvider;
		// These are anonymous subclasses that add no members, plus a view factory that yields an
		// empty set for any type provider; the runtime factory receives them as they are.
		StructSchema structSchema = new StructSchema() {};
		IStructuralValueFactoryProvider<IG5Type> valueFactories = new IStructuralValueFactoryProvider<>() {};
		ViewValueFactory viewValueFactory = typeProvider -> Set.of();

		// InstanceFactory hands out the same object on every get, and this is the host's public
		// snapshot, so entries added by addDebugTable go straight into what the runtime reads.
		Provider<RtMetadataSnapshot> snapshotProvider = InstanceFactory.create(snapshot);
		Provider<IRtMetadataResolver> metadataResolverProvider = InstanceFactory.create(metadataResolver);
		// The metadata provider is created from the resolver and the snapshot only on the first
		// get, and is reused afterwards.
		Provider<IRtMetadataProvider> metadataProvider = DoubleCheck.provider(() -> metadataResolver.createProvider(snapshot));
		Provider<MddEnvironmentProvider> environment = InstanceFactory.create(environmentProvider);
		Provider<IStructureLayoutExProvider> layoutExProvider = InstanceFactory.create(layoutProvider);

		// The session source is built once from the module, with a single unclosed-resources
		// reporter that is given eventLog.
		Provider<SessionSource> sessionSource = DoubleCheck.provider(BslRuntimeProviderFactory.create(module,
			DoubleCheck.provider(UnclosedResourcesReporterFactory.create(() -> eventLog))));
		// The context factory is memoized and is shared by the meta-method provider, the
		// environment registry, the runtime and addGlobalModule, so all of them use one instance.
		literalLoader = DoubleCheck.provider(RuntimeContextFactory_Factory.create(() -> valueHandlers,
			() -> valueTransformer, metadataResolverProvider, snapshotProvider));
		metaMethods = DoubleCheck.provider(MetaMethodProviderImpl_Factory.create(() -> spis, literalLoader, snapshotProvider));
		// The runtime and some of its parts need each other, so an empty DelegateFactory is handed
		// out first and filled by setDelegate at the end of the constructor. The method resolver
		// factory and the resource registry receive it before then, and a get on it before
		// setDelegate fails.
		DelegateFactory<DefaultBslRuntime> runtimeDelegate = new DelegateFactory<>();
		runtime = runtimeDelegate;
		// Raw Provider types here and below let the casts between implementation and interface
		// types compile; the unchecked and rawtypes warnings are suppressed on the class.
		Provider methodResolvers = DoubleCheck.provider(MethodResolverFactory_Factory.create(metaMethods, runtime, environment));
		resolvers = (Provider) DoubleCheck.provider(ResolverRegistryImpl_Factory.create(methodResolvers, TypeHolderResolver::new));
		// Object resolution goes through a memoized resolver cache built over the same resolver
		// registry that resolvers() returns.
		Provider<ObjectResolutionService> objectResolution = DoubleCheck.provider(ObjectResolutionService_Factory.create(
			DoubleCheck.provider(ResolverCache_Factory.create(resolvers))));

		// Six service holders keyed by class. RuntimeEnvironment and CommonTypeService get new
		// instances from their constructors, and the other four wrap providers built above, so the
		// runtime's services share one snapshot, metadata provider and layout provider.
		Provider<Map<Class<?>, ServiceHolder>> services = MapFactory.<Class<?>, ServiceHolder>builder(6)
			.put(RuntimeEnvironment.class, DoubleCheck.provider(EnvironmentEntryFactory.create(RuntimeEnvironment::new)))
			.put(ObjectResolutionService.class, DoubleCheck.provider(RuntimeEntryFactory.create(objectResolution)))
			.put(IRtMetadataProvider.class, DoubleCheck.provider(MetadataEntryFactory.create(metadataProvider)))
			.put(IStructureLayoutExProvider.class, DoubleCheck.provider(LayoutEntryFactory.create(layoutExProvider)))
			.put(CommonTypeService.class, DoubleCheck.provider(TypesEntryFactory.create(CommonTypeService::new)))
			.put(RtMetadataSnapshot.class, DoubleCheck.provider(SnapshotEntryFactory.create(snapshotProvider)))
			.build();
		// Two single-factory providers and one collection provider; the last supplies the host's
		// metaObjectFactories as the set is built, and SpiCollector_Factory asks for this set
		// lazily.
		Provider<Set<MetaObjectFactory>> metaObjectFactorySet = SetFactory.<MetaObjectFactory>builder(2, 1)
			.addProvider(DoubleCheck.provider(MetaObjectProviderFactory.create()))
			.addProvider(DoubleCheck.provider(EnvironmentProviderFactory_Factory.create()))
			.addCollectionProvider(() -> metaObjectFactories)
			.build();
		// Not memoized: each get on this provider builds a new SpiCollector.
		Provider spiCollector = SpiCollector_Factory.create(metaObjectFactorySet, metadataResolverProvider, () -> modules,
			() -> typesProviders, () -> layoutProviders);
		// The environment registry takes the SPI collector, the extensions provider, the
		// meta-methods, the context factory, both global context views, a fixed zone id rather
		// than the system default, the shared cache, the snapshot and the layouts.
		Provider environments = DoubleCheck.provider(EnvironmentRuntimeRegistry_Factory.create(spiCollector,
			MetaObjectExtensionsProviderFactory.create(() -> extensions, () -> cache, snapshotProvider), (Provider) metaMethods,
			literalLoader, () -> globalContextValues, () -> globalContext, () -> new ITypeSpecByNameProvider() {},
			() -> ZoneId.of("Europe/Moscow"), () -> cache, snapshotProvider, layoutExProvider));
		// The resource registry gets the session, the session source and the runtime, reaching the
		// runtime through the delegate.
		Provider resources = DoubleCheck.provider(ResourceRegistryFactory.create(() -> session, sessionSource, runtime));
		// This closes the cycle: from here on runtime.get builds one memoized DefaultBslRuntime
		// out of the services map, the compiler factory, the environment registry and the other
		// inputs; Set::of supplies an empty set.
		DelegateFactory.setDelegate(runtime, DoubleCheck.provider(DefaultBslRuntimeFactory.newFactory(services,
			() -> compilerFactory, literalLoader, resources, environments, environment, metadataProvider,
			() -> new TypeProvider(types), () -> session, Set::of, () -> structSchema, () -> valueFactories,
			() -> viewValueFactory)));
		// The encoder and the presentation service are memoized and share the single runtime
		// instance.
		handlerEncoder = (Provider) DoubleCheck.provider(BslHandlerEncoder_Factory.create(runtime));
		facade = (Provider) DoubleCheck.provider(PresentationProviderFactory.create(runtime));
	}

	// debugSession and lifecycle return the same memoized runtime under two interfaces, and the
	// first call to either one builds it.
	public DebugSession debugSession()
	{
		return runtime.get();
	}

	public RuntimeLifecycle lifecycle()
	{
		return runtime.get();
	}

	public ResolverRegistry resolvers()
	{
		return resolvers.get();
	}

	public MetaMethodProvider metaMethods()
	{
		return metaMethods.get();
	}

	public IBslHandlerEncoder handlerEncoder()
	{
		return handlerEncoder.get();
	}

	public PresentationService facade()
	{
		return facade.get();
	}

	public RuntimeContextFactory literalLoader()
	{
		return literalLoader.get();
	}

	/** Registers a type's SPI module, compiled from its methods and the types it declares. */
	public CompiledModule addSpi(MddType owner, ModuleImage image)
	{
		// One CompiledModule is shared by both registrations below.
		CompiledModule module = new CompiledModule(image);
		// The SPI goes into spis with a compiler obtained for the current snapshot, and then the
		// module is added to modules under the same owner.
		spis.addSpi(owner, module, modules.compilerFor(snapshot));
		modules.addModule(owner, module);
		return module;
	}

	/** Registers a common module of the global context under its name; returns its instance. */
	public RuntimeObject addGlobalModule(ModuleImage image)
	{
		// Builds an instance of the module with the shared context factory and binds it with null.
		// Calling literalLoader.get here builds that factory if nothing has asked for it yet.
		RuntimeObject instance = SpiEntryFactory.create(new CompiledModule(image), literalLoader.get(), null).bind(null);
		// The key is the module name in LangAlias.DEFAULT, and main looks the module up by a Name
		// built the same way.
		Name name = new Name(image.name().getName(LangAlias.DEFAULT));
		globalValues.put(name, instance);
		// The same name keys the instance in globalValues and its meta-object in globalContext.
		// BslHandlerEncoder.encode finds the instance by identity among the global context values,
		// and decode needs both entries to turn a string back into a handler.
		globalContext.getObjects().put(name, instance.getModuleContext().getMetaObject());
		return instance;
	}

	/** Registers a module's debug table: the lines of its code positions. */
	public void addDebugTable(QNames module, String ownerType, PositionTable table)
	{
		// Adds two snapshot entries. The path entry, found by the module's full default name,
		// records the owner type and namespace; the debug entry, keyed by owner type, SERVER and
		// namespace, holds the position table.
		snapshot.put(BslModulePathMd.getPath(module.getFullNameInDefault()), new BslModulePathMd(ownerType, module.namespace()));
		snapshot.put(BslModuleDebugMd.getPath(ownerType, SERVER, module.namespace()), new BslModuleDebugMd(table));
	}

	public static BslMetaMethod method(String ru, String en, int position, BslMetaMethod.Body body, IG5Type... parameters)
	{
		// Sets an empty namespace, global visibility and an empty set; the position and the
		// parameter types go into the method info.
		return new BslMetaMethod(new QNames("", ru, en), VisibilityScope.GLOBAL, Set.of(),
			new BslMetaMethod.MethodInfo(false, position, parameters), body);
	}

	// A small made-up shop: products with an SPI module, a global notifications module, a file left open.

	public static final MddTypeQuery<MddType> CATALOG = new MddTypeQuery<>();
	// The type of the sample products, under a catalog query and with names in two languages; each
	// Product value reports it as its type.
	public static final MddType PRODUCTS = new MddType(CATALOG, new QNames("Магазин", "Товары", "Products"));
	public static final QNames PRODUCTS_SPI = new QNames("Магазин", "ТоварыSpi", "ProductsSpi");

	// As a type holder of PRODUCTS, a product is what main passes to findResolver to reach the
	// Products SPI.
	public record Product(String name, Number price) implements IG5TypeHolder
	{
		@Override
		public IG5Type getG5Type()
		{
			return PRODUCTS;
		}
	}

	// A resource that only records that close was called; calling close again just sets the flag
	// again.
	public static final class TempFile implements AutoCloseable
	{
		public boolean closed;

		@Override
		public void close()
		{
			closed = true;
		}
	}

	// Builds a host holding PRODUCTS, its three-method SPI, that SPI's debug table and a global
	// notifications module; the delegate is passed on to the constructor.
	public static BslRuntimeHost shop(@Nullable SessionSource delegate)
	{
		BslRuntimeHost host = new BslRuntimeHost(delegate);
		host.types.add(PRODUCTS);
		// DiscountPrice takes a percentage and computes in double, so a price of 2500 with
		// argument 10 gives 2500 * 90 / 100 = 2250.0. CallStack returns the running process's BSL
		// stack trace, and OpenFile registers a TempFile with the process and returns whatever
		// registerResource returns.
		host.addSpi(PRODUCTS, new ModuleImage(PRODUCTS_SPI, List.of(
			method("ЦенаСоСкидкой", "DiscountPrice", 0, (self, args, process) ->
				((Product) self.getHolder()).price().doubleValue() * (100 - ((Number) args[0]).doubleValue()) / 100,
				G5Types.NUMBER),
			method("СтекВызовов", "CallStack", 1, (self, args, process) -> process.getBslStackTrace()),
			method("ОткрытьФайл", "OpenFile", 2, (self, args, process) -> process.registerResource(new TempFile()))),
			List.of()));
		// Holds three positions, as many as the SPI above has methods, under the owner type string
		// given here.
		host.addDebugTable(PRODUCTS_SPI, "Товары", new PositionTable(12, 20, 31));
		// The handler prints the presentation of its first argument and returns null.
		host.addGlobalModule(new ModuleImage(new QNames("", "Уведомления", "Notifications"), List.of(
			method("ПриИзмененииЦены", "OnPriceChange", 0, (self, args, process) -> {
				System.out.println("Notification: the price of " + BslOperations.presentation(process, args[0]) + " changed");
				return null;
			})), List.of()));
		return host;
	}

	public static void main(String[] args)
	{
		BslRuntimeHost host = shop(null);
		Product chair = new Product("Стул", 2500);

		// The first call into the registry builds the runtime graph, so every input must already
		// be in place.
		MethodResolver resolver = host.resolvers().findResolver(chair);
		System.out.println("Resolver: " + resolver.getNames().getFullNameInDefault());
		// The name and the argument 10 go to resolveByName, and invoke receives 10 again; with a
		// price of 2500 the printed result is 2250.0.
		System.out.println("ЦенаСоСкидкой(10) = " + resolver.resolveByName("ЦенаСоСкидкой", 10).invoke(10));
		System.out.println("Presentation of the product: " + host.facade().presentation(chair));

		// Looked up by the same Name under which addGlobalModule stored it.
		RuntimeObject notifications = (RuntimeObject) host.globalValues.get(new Name("Уведомления"));
		// Builds a handler for the module's first permanent meta-method; the encoded string is the
		// module's key, a dot and the method name.
		String handler = host.handlerEncoder().encode(IG5FuncVal.of(notifications,
			notifications.getModuleContext().getMetaObject().getPermanentMetaMethods().get(0)));
		System.out.println("Handler encoded: " + handler);
		// Decoding the string finds the same module instance and method, and invoke passes chair
		// as the only argument, so the notification prints the chair's presentation.
		host.handlerEncoder().invoke(host.handlerEncoder().decode(handler), chair);

		// Invoked through the resolver, so the trace is taken from inside the SPI method.
		System.out.println("Stack trace inside a call:\n" + resolver.resolveByName("СтекВызовов").invoke());
		// Leaves a TempFile registered with the process and never closes it.
		resolver.resolveByName("ОткрытьФайл").invoke();
		// The session is closed while that resource is still open, before the log is read; each
		// scope's events are then printed by their Description property.
		host.session.close();
		host.eventLog.getScopes().forEach(scope -> scope.getEvents().forEach(event ->
			System.out.println("Event log, " + scope.getEvent().getName().name() + ": " + event.getProperty("Description"))));
	}
}
