// Stand-in for the 1C:Element platform type IG5ApplicationCache.
package com.e1c.g5rt.appengine.core.cache.espi;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.function.Function;

/** Кэш приложения в памяти. */
public class IG5ApplicationCache {

	private final ConcurrentMap<Object, Object> entries = new ConcurrentHashMap<>();

	public Object computeIfAbsent(Object key, Function<Object, Object> factory) {
		return entries.computeIfAbsent(key, factory);
	}
}
