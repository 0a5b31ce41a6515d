// Stand-in for the 1C:Element platform type UndefinedG5Type.
package com.e1c.g5rt.types.base;

import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.types.vals.IG5TypeHolder;
import com.e1c.g5rt.utils.common.LangAlias;

public final class UndefinedG5Type implements IG5Type {

	public static final UndefinedG5Type INSTANCE = new UndefinedG5Type();
	public static final IG5TypeHolder VALUE_INSTANCE = () -> INSTANCE;

	@Override
	public String getSignature(LangAlias alias) {
		return "Неопределено";
	}
}
