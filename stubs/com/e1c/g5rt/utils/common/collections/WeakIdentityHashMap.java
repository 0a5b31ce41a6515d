// Stand-in for the 1C:Element platform type WeakIdentityHashMap.
package com.e1c.g5rt.utils.common.collections;

import com.google.common.collect.ForwardingMap;
import com.google.common.collect.MapMaker;

import java.util.Map;

public class WeakIdentityHashMap<K, V> extends ForwardingMap<K, V> {

	private final Map<K, V> map = new MapMaker().weakKeys().makeMap();

	@Override
	protected Map<K, V> delegate() {
		return map;
	}
}
