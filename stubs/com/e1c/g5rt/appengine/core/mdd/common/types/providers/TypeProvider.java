// Stand-in for the 1C:Element platform type TypeProvider.
package com.e1c.g5rt.appengine.core.mdd.common.types.providers;

import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.types.utils.Name;

import java.util.ArrayList;
import java.util.List;

/** Типы сессии. */
public class TypeProvider {

	private final MddTypesProvider typeIndex;

	public TypeProvider(MddTypesProvider typeIndex) {
		this.typeIndex = typeIndex;
	}

	public MddTypesProvider getTypeIndex() {
		return typeIndex;
	}

	public List<G5TypeSpec> findTypeSpecs(Name name, TypeProviderCallback callback) {
		return new ArrayList<>(typeIndex.findTypes(name));
	}
}
