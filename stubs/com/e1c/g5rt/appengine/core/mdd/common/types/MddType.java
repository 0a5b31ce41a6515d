// Stand-in for the 1C:Element platform type MddType.
package com.e1c.g5rt.appengine.core.mdd.common.types;

import com.e1c.g5rt.types.utils.QNames;
import com.e1c.g5rt.utils.common.LangAlias;

public class MddType implements MddTypeSpec {

	private final MddTypeQuery<?> typeClass;
	private final QNames names;

	public MddType(MddTypeQuery<?> typeClass, QNames names) {
		this.typeClass = typeClass;
		this.names = names;
	}

	public MddTypeQuery<?> getTypeClass() {
		return typeClass;
	}

	public QNames getQNames() {
		return names;
	}

	@Override
	public String getSignature(LangAlias alias) {
		return names.getFullName(alias);
	}
}
