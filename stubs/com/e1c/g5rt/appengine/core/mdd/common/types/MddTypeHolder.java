// Stand-in for the 1C:Element platform type MddTypeHolder.
package com.e1c.g5rt.appengine.core.mdd.common.types;

import com.e1c.g5rt.types.vals.IG5TypeHolder;

/** Тип метаданных как владелец значения: вызовы в режиме спецификации типа. */
public class MddTypeHolder implements IG5TypeHolder {

	private final MddType type;

	public MddTypeHolder(MddType type) {
		this.type = type;
	}

	@Override
	public MddType getG5Type() {
		return type;
	}
}
