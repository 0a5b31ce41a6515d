// Stand-in for the 1C:Element platform type IterableSupport.
package com.e1c.g5rt.appengine.core.bsl.compiletime.util;

import java.util.Iterator;

public interface IterableSupport<M> {

	boolean hasIterator();

	Iterator<?> iterator(Object value);
}
