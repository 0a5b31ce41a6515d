// Stand-in for the 1C:Element platform type IG5Iterable.
package com.e1c.g5rt.types.collections.iface;

import java.util.Iterator;

public interface IG5Iterable<T> {

	Iterator<T> iterator();
}
