// Stand-in for the 1C:Element platform type CompileCacheKey.
package com.e1c.g5rt.appengine.core.bsl.compiletime;

import com.e1c.g5rt.appengine.core.rtmetadata.api.IEnvironmentType;
import com.e1c.g5rt.types.IG5Type;

public record CompileCacheKey(IG5Type type, IEnvironmentType environment) {

	public static CompileCacheKey of(IG5Type type, IEnvironmentType environment) {
		return new CompileCacheKey(type, environment);
	}
}
