// Stand-in for the 1C:Element platform type StructuralMetaObject.
package com.e1c.g5rt.xbsl.engine.runtime;

import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.types.struct.layout.IStructureLayoutEx;
import com.e1c.g5rt.xbsl.utils.runtime.RuntimeMetaObject;

public class StructuralMetaObject extends RuntimeMetaObject<Object> {

	private final IStructureLayoutEx layout;

	public StructuralMetaObject(G5TypeSpec typeSpec, IStructureLayoutEx layout) {
		super(typeSpec);
		this.layout = layout;
	}

	public IStructureLayoutEx getLayout() {
		return layout;
	}
}
