// Stand-in for the 1C:Element platform type G5Types.
package com.e1c.g5rt.types;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.types.base.UndefinedG5Type;
import com.e1c.g5rt.types.vals.IG5TypeHolder;

public final class G5Types {

	public static final IG5Type STRING = alias -> "Строка";
	public static final IG5Type NUMBER = alias -> "Число";
	public static final IG5Type BOOLEAN = alias -> "Булево";

	private G5Types() {}

	@Nullable
	public static IG5Type tryGetTypeFromObject(@Nullable Object value) {
		if (value == null) {
			return UndefinedG5Type.INSTANCE;
		}
		if (value instanceof String) {
			return STRING;
		}
		if (value instanceof Number) {
			return NUMBER;
		}
		if (value instanceof Boolean) {
			return BOOLEAN;
		}
		return value instanceof IG5TypeHolder holder ? holder.getG5Type() : null;
	}
}
