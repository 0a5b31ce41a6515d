// Stand-in for the 1C:Element platform type BslOperations.
package com.e1c.g5rt.xbsl.engine.runtime;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.types.base.UndefinedG5Type;
import com.e1c.g5rt.xbsl.api.IBslProcess;
import com.e1c.g5rt.xbsl.api.IRuntimeEnvironment;

public final class BslOperations {

	private BslOperations() {}

	public static String presentation(IBslProcess process, @Nullable Object value) {
		if (value == null || value == UndefinedG5Type.VALUE_INSTANCE) {
			return "";
		}
		if (value instanceof String || value instanceof Number || value instanceof Boolean) {
			return value.toString();
		}
		IRuntimeEnvironment environment = process.getEnvironment();
		return environment.getType(value).getSignature(environment.getDefaultAlias());
	}
}
