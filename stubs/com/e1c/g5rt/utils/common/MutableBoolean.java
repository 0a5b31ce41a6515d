// Stand-in for the 1C:Element platform type MutableBoolean.
package com.e1c.g5rt.utils.common;

public final class MutableBoolean {

	private boolean value;

	public void andTrue() {
		value = true;
	}

	public boolean get() {
		return value;
	}
}
