// Stand-in for the 1C:Element platform type TypeImage.
package com.e1c.g5rt.xbsl.engine.image;

import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.xbsl.engine.runtime.BslMetaMethod;

import java.util.List;

/** Образ типа, объявленного в модуле. */
public record TypeImage(G5TypeSpec typeSpec, List<BslMetaMethod> methods) {

	public G5TypeSpec getTypeSpec() {
		return typeSpec;
	}
}
