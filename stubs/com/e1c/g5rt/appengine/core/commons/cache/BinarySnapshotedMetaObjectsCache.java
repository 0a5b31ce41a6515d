// Stand-in for the 1C:Element platform type BinarySnapshotedMetaObjectsCache.
package com.e1c.g5rt.appengine.core.commons.cache;

import com.e1c.g5rt.appengine.core.cache.espi.IG5ApplicationCache;
import com.e1c.g5rt.appengine.core.rtmetadata.api.RtMetadataSnapshot;
import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.xbsl.api.IMetaObject;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class BinarySnapshotedMetaObjectsCache {

	private final IG5ApplicationCache cache;
	private final String name;

	public BinarySnapshotedMetaObjectsCache(IG5ApplicationCache cache, String name) {
		this.cache = cache;
		this.name = name;
	}

	@SuppressWarnings("unchecked")
	public ConcurrentMap<G5TypeSpec, IMetaObject> getSnapshotCache(RtMetadataSnapshot snapshot) {
		return (ConcurrentMap<G5TypeSpec, IMetaObject>) cache.computeIfAbsent(List.of(name, snapshot),
				k -> new ConcurrentHashMap<>());
	}
}
