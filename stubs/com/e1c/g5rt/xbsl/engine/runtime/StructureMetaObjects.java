// Stand-in for the 1C:Element platform type StructureMetaObjects.
package com.e1c.g5rt.xbsl.engine.runtime;

import com.e1c.g5rt.xbsl.api.IMetaObject;
import com.e1c.g5rt.xbsl.engine.image.TypeImage;
import com.e1c.g5rt.xbsl.utils.runtime.RuntimeMetaObject;

public final class StructureMetaObjects {

	private StructureMetaObjects() {}

	public static IMetaObject create(TypeImage image) {
		return new RuntimeMetaObject<Object>(image.getTypeSpec()) {};
	}
}
