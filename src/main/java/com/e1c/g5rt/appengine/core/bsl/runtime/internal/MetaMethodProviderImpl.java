/*
 * Builds and memoizes the SPI entries for a type and environment pair. On the first request it
 * asks the compile API for the compile entries found against the injected metadata snapshot. It
 * wraps each entry through SpiEntryFactory with the shared runtime context factory and that
 * entry's options, then stores the resulting list under a CompileCacheKey. Later requests with an
 * equal key return the stored list without calling the compile API again.
 */
package com.e1c.g5rt.appengine.core.bsl.runtime.internal;

import com.e1c.annotations.Nonnull;
import com.e1c.g5rt.appengine.core.bsl.compiletime.CompileCacheKey;
import com.e1c.g5rt.appengine.core.bsl.compiletime.api.CompileApi;
import com.e1c.g5rt.appengine.core.bsl.compiletime.api.CompileEntry;
import com.e1c.g5rt.appengine.core.bsl.runtime.api.MetaMethodProvider;
import com.e1c.g5rt.appengine.core.rtmetadata.api.IEnvironmentType;
import com.e1c.g5rt.appengine.core.rtmetadata.api.RtMetadataSnapshot;
import com.e1c.g5rt.appengine.core.runtime.api.RuntimeScope;
import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.xbsl.engine.runtime.SpiEntry;
import com.e1c.g5rt.xbsl.engine.runtime.SpiEntryFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@RuntimeScope
public final class MetaMethodProviderImpl
	implements
	MetaMethodProvider
{
	private final CompileApi compileApi;
	private final RuntimeContextFactory runtimeContextFactory;
	private final RtMetadataSnapshot metadataSnapshot;
	/**
	 * Keyed by CompileCacheKey.of(type, environment); nothing in this class ever removes an entry,
	 * so results live as long as this runtime-scoped instance.
	 */
	private final Map<CompileCacheKey, List<SpiEntry>> metaCache = new HashMap<CompileCacheKey, List<SpiEntry>>();

	@Inject
	MetaMethodProviderImpl(CompileApi compileApi, RuntimeContextFactory runtimeContextFactory, RtMetadataSnapshot metadataSnapshot)
	{
		this.compileApi = compileApi;
		this.runtimeContextFactory = runtimeContextFactory;
		this.metadataSnapshot = metadataSnapshot;
	}

	@Nonnull
	@Override
	public List<SpiEntry> getMetaMethods(IG5Type type, IEnvironmentType environment)
	{
		CompileCacheKey cacheKey = CompileCacheKey.of(type, environment);
		// A hit returns the very list stored earlier, so all callers asking for the same key share
		// one list instance.
		List<SpiEntry> cacheEntry = this.metaCache.get(cacheKey);
		if (cacheEntry != null)
		{
			return cacheEntry;
		}
		List<CompileEntry> entries = this.compileApi.findSpis(type, environment, this.metadataSnapshot);
		if (entries.isEmpty())
		{
			// Empty results are cached too, so a type with no SPIs is not looked up in the compile
			// API a second time.
			this.metaCache.put(cacheKey, Collections.emptyList());
			return Collections.emptyList();
		}
		List<SpiEntry> spiEntries = new ArrayList<SpiEntry>(entries.size());
		for (CompileEntry entry : entries)
		{
			spiEntries.add(SpiEntryFactory.create(entry.getSpi(), this.runtimeContextFactory, entry.getOptions()));
		}
		this.metaCache.put(cacheKey, spiEntries);
		return spiEntries;
	}
}
