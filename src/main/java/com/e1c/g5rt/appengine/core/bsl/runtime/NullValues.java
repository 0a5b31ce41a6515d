/*
 * Maps null to the shared undefined-value instance and returns any other object unchanged.
 */
package com.e1c.g5rt.appengine.core.bsl.runtime;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.types.base.UndefinedG5Type;

public final class NullValues {

	private NullValues() {}

	public static Object orUndefined(@Nullable Object o) {
		return o == null ? UndefinedG5Type.VALUE_INSTANCE : o;
	}
}
