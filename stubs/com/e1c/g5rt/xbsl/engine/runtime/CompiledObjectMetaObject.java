// Stand-in for the 1C:Element platform type CompiledObjectMetaObject.
package com.e1c.g5rt.xbsl.engine.runtime;

import com.e1c.g5rt.xbsl.engine.image.TypeImage;
import com.e1c.g5rt.xbsl.utils.runtime.RuntimeMetaObject;

public class CompiledObjectMetaObject extends RuntimeMetaObject<Object> {

	public CompiledObjectMetaObject(TypeImage image) {
		super(image.getTypeSpec());
		methods.addAll(image.methods());
	}
}
