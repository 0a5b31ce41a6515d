// Stand-in for the 1C:Element platform type EnvironmentTypes.
package com.e1c.g5rt.appengine.core.bsl.compiletime.environment;

import com.e1c.g5rt.types.G5TypeSpec;

public final class EnvironmentTypes {

	public static final G5TypeSpec ENVIRONMENT = alias -> "Окружение";

	private EnvironmentTypes() {}
}
