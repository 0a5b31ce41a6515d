// Stand-in for the 1C:Element platform type TypeQueryOptions.
package com.e1c.g5rt.appengine.core.mdd.common.types.providers;

public final class TypeQueryOptions {

	private static final TypeQueryOptions DEFAULTS = new TypeQueryOptions();

	private TypeQueryOptions() {}

	public static TypeQueryOptions defaults() {
		return DEFAULTS;
	}
}
