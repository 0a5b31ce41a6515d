// Stand-in for the 1C:Element platform type NoPermissionBslExceptionType.
package com.e1c.g5rt.appengine.core.bsl.compiletime.environment;

import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.utils.common.LangAlias;

public final class NoPermissionBslExceptionType implements IG5Type {

	public static final NoPermissionBslExceptionType INSTANCE = new NoPermissionBslExceptionType();

	@Override
	public String getSignature(LangAlias alias) {
		return "ОшибкаНетРазрешения";
	}
}
