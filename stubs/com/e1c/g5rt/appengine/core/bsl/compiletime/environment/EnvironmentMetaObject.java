// Stand-in for the 1C:Element platform type EnvironmentMetaObject.
package com.e1c.g5rt.appengine.core.bsl.compiletime.environment;

import com.e1c.g5rt.appengine.core.bsl.runtime.environment.EnvironmentInfo;
import com.e1c.g5rt.xbsl.utils.runtime.RuntimeMetaObject;

public class EnvironmentMetaObject extends RuntimeMetaObject<Object> {

	private final EnvironmentInfo info;

	public EnvironmentMetaObject(EnvironmentInfo info) {
		super(EnvironmentTypes.ENVIRONMENT);
		this.info = info;
	}
}
