// Stand-in for the 1C:Element platform type Predicate.
package com.e1c.g5rt.utils.common;

public interface Predicate<T> {

	boolean test(T value);
}
