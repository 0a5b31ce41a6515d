/*
 * Resolves types and meta objects for the runtime. It asks the base environment first, then each
 * MetaObjectResolver provider, and finally builds structural meta objects from layouts. Meta
 * objects for MddTypeSpec types are cached in a snapshot cache for each environment type.
 * getMetaObject wraps them with compiled module methods, while findMetaObject returns them
 * without. Module methods are proxied so that the receiver holder is resolved to a runtime object
 * before the call.
 */
package com.e1c.g5rt.appengine.core.bsl.runtime.internal;

import com.e1c.g5rt.appengine.core.bsl.runtime.api.MetaMethodProvider;
import com.e1c.g5rt.appengine.core.bsl.runtime.internal.extensions.MetaObjectExtensionsProvider;
import com.e1c.g5rt.appengine.core.bsl.runtime.spi.MetaObjectResolver;
import com.e1c.g5rt.appengine.core.cache.espi.IG5ApplicationCache;
import com.e1c.g5rt.appengine.core.commons.cache.BinarySnapshotedMetaObjectsCache;
import com.e1c.g5rt.appengine.core.mdd.common.types.MddTypeHolder;
import com.e1c.g5rt.appengine.core.mdd.common.types.MddTypeSpec;
import com.e1c.g5rt.appengine.core.rtmetadata.api.IEnvironmentType;
import com.e1c.g5rt.appengine.core.rtmetadata.api.RtMetadataSnapshot;
import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.types.G5Types;
import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.types.serv.ITypeSpecByNameProvider;
import com.e1c.g5rt.types.struct.IG5StructuralType;
import com.e1c.g5rt.types.struct.layout.IStructureLayoutEx;
import com.e1c.g5rt.types.struct.layout.IStructureLayoutExProvider;
import com.e1c.g5rt.types.utils.QNames;
import com.e1c.g5rt.types.utils.VisibilityScope;
import com.e1c.g5rt.types.vals.IG5TypeHolder;
import com.e1c.g5rt.utils.common.G5Preconditions;
import com.e1c.g5rt.xbsl.api.BslException;
import com.e1c.g5rt.xbsl.api.IAttachedObjects;
import com.e1c.g5rt.xbsl.api.IBslProcess;
import com.e1c.g5rt.xbsl.api.ILiteralLoader;
import com.e1c.g5rt.xbsl.api.IMetaConstant;
import com.e1c.g5rt.xbsl.api.IMetaMethod;
import com.e1c.g5rt.xbsl.api.IMetaObject;
import com.e1c.g5rt.xbsl.api.extensions.ExtendedMetaObject;
import com.e1c.g5rt.xbsl.api.extensions.MetaObjectExtension;
import com.e1c.g5rt.xbsl.api.proxy.RtMetaMethodProxy;
import com.e1c.g5rt.xbsl.engine.corelib.impl.CoreLibMetaObjects;
import com.e1c.g5rt.xbsl.engine.runtime.BslMetaMethod;
import com.e1c.g5rt.xbsl.engine.runtime.CompiledModule;
import com.e1c.g5rt.xbsl.engine.runtime.GlobalContextObjects;
import com.e1c.g5rt.xbsl.engine.runtime.RuntimeObjectValue;
import com.e1c.g5rt.xbsl.engine.runtime.StructuralMetaObject;
import com.e1c.g5rt.xbsl.engine.util.BaseBslEnvironment;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.threeten.bp.ZoneId;

final class BslRuntimeEnvironment extends BaseBslEnvironment {

	/**
	 * Holds only MddTypeSpec entries, which may be stored with or without the
	 * ExtendedBslMetaObject wrapper. resolveMetaObject reconciles the two forms on each lookup.
	 */
	private final ConcurrentMap<G5TypeSpec, IMetaObject> metaObjectCache;

	/*
	 * Providers consulted for types and meta objects the base environment does not resolve
	 */
	private final Collection<MetaObjectResolver> providers;
	
	/**
	 * Remembers which provider first resolved a type for each runtime class, so later lookups for
	 * that class try that provider before scanning all providers.
	 */
	private final Map<Class<?>, MetaObjectResolver> providerByClass = new ConcurrentHashMap<>(100);

	/*
	 * Behavior extension for the meta object
	 */
	private final MetaObjectExtensionsProvider extensions;

	private final ZoneId timeZone;
	private final IEnvironmentType environmentType;
	private final Lazy<MetaMethodProvider> metaMethodProvider;
	private final IAttachedObjects<Object> globalContextValues;
	private final GlobalContextObjects globalContext;
	private final RuntimeContextFactory literalLoader;

	/**
	 * providers, timeZone and extensions must be non-null. environmentType is also dereferenced
	 * when the cache name is built.
	 */
	BslRuntimeEnvironment(
			Collection<MetaObjectResolver> providers,
			MetaObjectExtensionsProvider extensions,
			IAttachedObjects<Object> globalContextValues,
			GlobalContextObjects globalContext,
			ITypeSpecByNameProvider typeSpecByNameProvider,
			ZoneId timeZone,
			IEnvironmentType environmentType,
			Lazy<MetaMethodProvider> metaMethodProvider,
			IG5ApplicationCache cache,
			RtMetadataSnapshot snapshot,
			IStructureLayoutExProvider layoutExProvider, RuntimeContextFactory literalLoader) {
		super(typeSpecByNameProvider, layoutExProvider);
		G5Preconditions.checkArgumentNotNull(providers);
		G5Preconditions.checkArgumentNotNull(timeZone);
		G5Preconditions.checkArgumentNotNull(extensions);

		this.environmentType = environmentType;
		this.metaMethodProvider = metaMethodProvider;

		this.providers = providers;
		this.extensions = extensions;
		this.timeZone = timeZone;
		this.globalContextValues = globalContextValues;
		this.globalContext = globalContext;
		this.literalLoader = literalLoader;

		// The cache name includes the environment id, so each environment type gets its own
		// snapshot of resolved meta objects.
		metaObjectCache = new BinarySnapshotedMetaObjectsCache(cache, "ExtTypesMetaObjects_" + environmentType.id())
				.getSnapshotCache(snapshot);
	}

	public ZoneId getTimeZone() {
		return timeZone;
	}

	@Override
	protected IG5Type resolveType(Object object) {
		// Objects that carry their own type skip the provider search entirely.
		IG5Type type = G5Types.tryGetTypeFromObject(object);
		if (type != null) {
			return type;

		}

		MetaObjectResolver prev = providerByClass.get(object.getClass());
		if (prev != null) {
			// A remembered provider may still return null for a particular instance; in that case
			// the full provider scan runs.
			IG5Type result = prev.getUnsupportedMetaObject(object);
			if (result != null) {
				return result;
			}
		}

		for (MetaObjectResolver provider : providers) {
			IG5Type metaObject = provider.getUnsupportedMetaObject(object);
			if (metaObject != null) {
				// Only the first provider to succeed for a class is remembered; later matches for
				// that class never replace it.
				if (!providerByClass.containsKey(object.getClass())) {
					providerByClass.put(object.getClass(), provider);
				}
				return metaObject;
			}
		}

		return super.resolveType(object);
	}

	@Override
	public BslException wrapException(RuntimeException e, IBslProcess process) {
		// Providers are asked in iteration order, and the first non-null wrapper wins. Otherwise
		// the base environment wraps the exception.
		for (MetaObjectResolver provider : providers) {
			BslException ex = provider.wrapException(e, process);
			if (ex != null) {
				return ex;
			}
		}

		return super.wrapException(e, process);
	}

	public ILiteralLoader getLiteralLoader() {
		return literalLoader;
	}
	
	public IAttachedObjects<Object> getGlobalContextValues() {
		return globalContextValues;
	}
	
	public IAttachedObjects<IMetaObject> getGlobalContext() {
		return globalContext;
	}

	@Override
	public IMetaObject getMetaObject(G5TypeSpec type) {
		return resolveMetaObject(type, true);
	}

	/**
	 * Unlike getMetaObject, this lookup does not attach compiled module methods and unwraps a
	 * cached extended meta object.
	 */
	public IMetaObject findMetaObject(G5TypeSpec target) {
		return resolveMetaObject(target, false);
	}

	private IMetaObject resolveMetaObject(G5TypeSpec type, boolean withExtensions) {
		IMetaObject cached = metaObjectCache.get(type);
		if (cached != null) {
			// A cached extended object is unwrapped for a lookup without extensions. A plain
			// cached object cannot satisfy a lookup with extensions, so it is rebuilt and then
			// overwrites the cache entry.
			if (!withExtensions && cached instanceof ExtendedBslMetaObject) {
				return ((ExtendedBslMetaObject) cached).getMetaObject();
			} else if (withExtensions && !(cached instanceof ExtendedBslMetaObject)) {
				// cached without extensions: build the extended meta object anew
			} else {
				return cached;
			}
		}

		// The base environment signals failure with UnresolvedMetaObject rather than null, so
		// providers are tried only in that case.
		IMetaObject metaObject = super.getMetaObject(type);
		if (metaObject instanceof CoreLibMetaObjects.UnresolvedMetaObject) {
			for (MetaObjectResolver provider : providers) {
				IMetaObject resolved = provider.resolveMetaObject(type, this);
				if (resolved != null) {
					metaObject = resolved;
					break;
				}
			}
		}

		if (metaObject instanceof CoreLibMetaObjects.UnresolvedMetaObject) {
			// Structural types that nobody resolved get a meta object built from their structure
			// layout.
			if (type instanceof IG5StructuralType) {
				metaObject = createStructuralType((IG5StructuralType) type);
			}
		}

		// The order matters: the static extension wraps the meta object first, and the
		// module-method wrapper then wraps that result.
		metaObject = wrapWithExtension(metaObject, type);
		metaObject = wrapMetaObject(type, metaObject, withExtensions);

		if (type instanceof MddTypeSpec) {
			metaObjectCache.put(type, metaObject);
		}

		return metaObject;
	}

	private StructuralMetaObject createStructuralType(IG5StructuralType t) {
		IStructureLayoutEx layout = structureLayoutProvider.getLayout(t);
		return new StructuralMetaObject((G5TypeSpec) t, layout);
	}

	private IMetaObject wrapWithExtension(IMetaObject metaObject, G5TypeSpec type) {
		MetaObjectExtension metaExt = extensions.getMetaObjectExtension(type);
		if (metaExt != null) {
			metaObject = new ExtendedMetaObject(metaObject, metaExt);
		}

		return metaObject;
	}

	private IMetaObject wrapMetaObject(G5TypeSpec type, IMetaObject metaObject, boolean withExtensions) {
		// Only MddTypeSpec types receive module methods; other types pass through unchanged even
		// when extensions are requested.
		if (withExtensions && type instanceof MddTypeSpec) {
			MetaObjectExtension ext = collectExtensions((MddTypeSpec) type);
			metaObject = new ExtendedBslMetaObject(metaObject, ext);
		}

		return metaObject;
	}

	private MetaObjectExtension collectExtensions(MddTypeSpec type) {
		// The MetaMethodProvider is obtained lazily on the first call. No compiled modules yields
		// MetaObjectExtension.EMPTY.
		List<? extends CompiledModule> entries = metaMethodProvider.get().getMetaMethods(type, environmentType);
		if (entries.isEmpty()) {
			return MetaObjectExtension.EMPTY;
		}

		List<IMetaMethod> permanentMethods = new ArrayList<>();
		List<IMetaMethod> staticMethods = new ArrayList<>();
		List<IMetaConstant> constants = new ArrayList<>();

		for (CompiledModule entry : entries) {
			IMetaObject mo = entry.getMetaObject();

			for (IMetaMethod meta : mo.getPermanentMetaMethods()) {
				// Each method is proxied with the qualified names of the module it came from,
				// which are later used to resolve the receiver.
				permanentMethods.add(proxyMetaMethod(meta, entry.getModuleName().tryGetQNames()));
			}

			for (IMetaMethod meta : mo.getStaticMetaMethods()) {
				staticMethods.add(proxyMetaMethod(meta, entry.getModuleName().tryGetQNames()));
			}

			// Constants are added as they are, without proxies.
			constants.addAll(mo.getMetaConstants());
		}

		return new MetaObjectExtension(
				constants,
				Collections.emptyList(),
				permanentMethods,
				staticMethods);
	}

	private static RuntimeObjectValue resolveHolder(IG5TypeHolder holder, QNames by, boolean typeSpecMode,
			IBslProcess caller) {

		// The resolution service is looked up from the calling process on every invocation, not
		// captured once.
		ObjectResolutionService resolutionService = caller.getService(ObjectResolutionService.class);

		return typeSpecMode
				? resolutionService.resolveTypeHolder((MddTypeHolder) holder, by)
				: resolutionService.resolveValueHolder(holder, by);
	}

	private static IMetaMethod proxyMetaMethod(
			IMetaMethod meta,
			QNames by) {

		// meta must be a BslMetaMethod. Its type-spec mode is read once here and fixed for the
		// proxy's lifetime.
		boolean typeSpecMode = ((BslMetaMethod) meta).getMethodInfo().isTypeSpecMode();
		return new RtMetaMethodProxy(meta) {
			@Override
			public Object invoke(Object self, Object[] args, IBslProcess caller) {

				// The receiver must be an IG5TypeHolder; the delegate receives the resolved
				// RuntimeObjectValue instead of the holder.
				self = resolveHolder((IG5TypeHolder) self, by, typeSpecMode, caller);

				return delegate()
						.invoke(self, args, caller);
			}

			@Override
			public VisibilityScope getVisibilityScope() {
				return VisibilityScope.PROJECT;
			}
		};
	}
}
