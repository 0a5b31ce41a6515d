// Stand-in for the 1C:Element platform type BslObjectType.
package com.e1c.g5rt.xbsl.api;

import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.types.utils.QNames;
import com.e1c.g5rt.utils.common.LangAlias;

public interface BslObjectType extends G5TypeSpec {

	QNames getQNames();

	@Override
	default String getSignature(LangAlias alias) {
		return getQNames().getFullName(alias);
	}
}
