// Stand-in for the 1C:Element platform type MddDataType.
package com.e1c.g5rt.appengine.core.mdd.common.types;

public class MddDataType {

	private final MddType type;

	public MddDataType(MddType type) {
		this.type = type;
	}

	public MddType getType() {
		return type;
	}
}
