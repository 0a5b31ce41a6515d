// Stand-in for the 1C:Element platform type MetaObjectExtension.
package com.e1c.g5rt.xbsl.api.extensions;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.xbsl.api.ICompileTimeMetaMethod;
import com.e1c.g5rt.xbsl.api.IMetaConstant;
import com.e1c.g5rt.xbsl.api.IMetaMethod;
import com.e1c.g5rt.xbsl.api.IMetaProperty;

import java.util.List;

import java8.util.function.Function;

public final class MetaObjectExtension {

	public static final MetaObjectExtension EMPTY = new MetaObjectExtension(List.of(), List.of(), List.of(), List.of());

	public final List<IMetaConstant> constants;
	public final List<IMetaProperty> properties;
	public final List<IMetaMethod> methods;
	public final List<IMetaMethod> staticMethods;
	public final @Nullable Function<ICompileTimeMetaMethod, Boolean> isMethodExcluded;

	public MetaObjectExtension(List<IMetaConstant> constants, List<IMetaProperty> properties, List<IMetaMethod> methods,
			List<IMetaMethod> staticMethods) {
		this(constants, properties, methods, staticMethods, null);
	}

	public MetaObjectExtension(List<IMetaConstant> constants, List<IMetaProperty> properties, List<IMetaMethod> methods,
			List<IMetaMethod> staticMethods, @Nullable Function<ICompileTimeMetaMethod, Boolean> isMethodExcluded) {
		this.constants = constants;
		this.properties = properties;
		this.methods = methods;
		this.staticMethods = staticMethods;
		this.isMethodExcluded = isMethodExcluded;
	}
}
