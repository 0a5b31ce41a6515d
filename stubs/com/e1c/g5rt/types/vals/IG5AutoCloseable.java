// Stand-in for the 1C:Element platform type IG5AutoCloseable.
package com.e1c.g5rt.types.vals;

public interface IG5AutoCloseable extends AutoCloseable {

	boolean isClosed();
}
