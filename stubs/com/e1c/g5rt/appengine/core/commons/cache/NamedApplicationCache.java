// Stand-in for the 1C:Element platform type NamedApplicationCache.
package com.e1c.g5rt.appengine.core.commons.cache;

import com.e1c.g5rt.appengine.core.cache.espi.IG5ApplicationCache;
import com.e1c.g5rt.appengine.core.rtmetadata.api.RtMetadataSnapshot;

import java.util.List;

import java8.util.function.Supplier;

public final class NamedApplicationCache {

	private final IG5ApplicationCache cache;
	private final String name;

	public NamedApplicationCache(IG5ApplicationCache cache, String name) {
		this.cache = cache;
		this.name = name;
	}

	public Object getOrCreate(int key, RtMetadataSnapshot snapshot, Supplier<?> factory) {
		return cache.computeIfAbsent(List.of(name, key, snapshot), k -> factory.get());
	}
}
