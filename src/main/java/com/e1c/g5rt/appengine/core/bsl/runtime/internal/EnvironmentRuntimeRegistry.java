/*
 * Keeps one BslRuntimeEnvironment for each MddEnvironment. It builds an environment on the first
 * request and caches it for as long as this registry lives. getRuntime is the only entry point.
 * For an environment not yet in the map, it collects that environment's SPIs against the metadata
 * snapshot. It then passes them, with every other injected dependency, to a new
 * BslRuntimeEnvironment. Later calls with an equal key return that same instance.
 */
package com.e1c.g5rt.appengine.core.bsl.runtime.internal;

import com.e1c.g5rt.appengine.core.bsl.runtime.api.MetaMethodProvider;
import com.e1c.g5rt.appengine.core.bsl.runtime.internal.extensions.MetaObjectExtensionsProvider;
import com.e1c.g5rt.appengine.core.cache.espi.IG5ApplicationCache;
import com.e1c.g5rt.appengine.core.mdd.common.environments.MddEnvironment;
import com.e1c.g5rt.appengine.core.rtmetadata.api.RtMetadataSnapshot;
import com.e1c.g5rt.appengine.core.runtime.api.RuntimeScope;
import com.e1c.g5rt.types.serv.ITypeSpecByNameProvider;
import com.e1c.g5rt.types.struct.layout.IStructureLayoutExProvider;
import com.e1c.g5rt.xbsl.api.IAttachedObjects;
import com.e1c.g5rt.xbsl.engine.runtime.GlobalContextObjects;

import dagger.Lazy;

import java.util.HashMap;
import java.util.Map;

import java8.util.Maps;

import javax.inject.Inject;

import org.threeten.bp.ZoneId;

/**
 * Среды исполнения БСЛ по окружениям: одна на окружение, с резолверами мета-объектов его SPI.
 */
@RuntimeScope
final class EnvironmentRuntimeRegistry
{
	private final SpiCollector spiCollector;
	private final MetaObjectExtensionsProvider extensions;
	/**
	 * Kept as a dagger Lazy, so the meta-method provider is obtained only on the first get(). One
	 * Lazy is shared by every environment this registry builds.
	 */
	private final Lazy<MetaMethodProvider> metaMethodProvider;
	private final RuntimeContextFactory literalLoader;
	private final IAttachedObjects<Object> globalContextValues;
	private final GlobalContextObjects globalContext;
	private final ITypeSpecByNameProvider typeSpecByNameProvider;
	private final ZoneId timeZone;
	private final IG5ApplicationCache cache;
	private final RtMetadataSnapshot snapshot;
	private final IStructureLayoutExProvider layoutExProvider;
	/**
	 * Filled only by getRuntime and never cleared, so each environment runtime lives as long as
	 * the registry. Reuse depends on MddEnvironment key equality.
	 */
	private final Map<MddEnvironment, BslRuntimeEnvironment> runtimes = new HashMap<>();

	@Inject
	EnvironmentRuntimeRegistry(SpiCollector spiCollector, MetaObjectExtensionsProvider extensions,
							   Lazy<MetaMethodProvider> metaMethodProvider, RuntimeContextFactory literalLoader,
							   IAttachedObjects<Object> globalContextValues, GlobalContextObjects globalContext,
							   ITypeSpecByNameProvider typeSpecByNameProvider, ZoneId timeZone, IG5ApplicationCache cache,
							   RtMetadataSnapshot snapshot, IStructureLayoutExProvider layoutExProvider)
	{
		this.spiCollector = spiCollector;
		this.extensions = extensions;
		this.metaMethodProvider = metaMethodProvider;
		this.literalLoader = literalLoader;
		this.globalContextValues = globalContextValues;
		this.globalContext = globalContext;
		this.typeSpecByNameProvider = typeSpecByNameProvider;
		this.timeZone = timeZone;
		this.cache = cache;
		this.snapshot = snapshot;
		this.layoutExProvider = layoutExProvider;
	}

	BslRuntimeEnvironment getRuntime(MddEnvironment environment)
	{
		// Maps.computeIfAbsent is the java8.util backport of Map.computeIfAbsent. The lambda, and
		// with it spiCollector.collectSpis, runs only when the environment has no entry yet, so
		// repeated calls do not collect the SPIs again. literalLoader is passed last, after the
		// layout provider, although it is the fourth constructor parameter here.
		return Maps.computeIfAbsent(runtimes, environment, env -> new BslRuntimeEnvironment(
			spiCollector.collectSpis(env, snapshot), extensions, globalContextValues, globalContext,
			typeSpecByNameProvider, timeZone, env, metaMethodProvider, cache, snapshot, layoutExProvider, literalLoader));
	}
}
