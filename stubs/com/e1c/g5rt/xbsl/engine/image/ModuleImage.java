// Stand-in for the 1C:Element platform type ModuleImage.
package com.e1c.g5rt.xbsl.engine.image;

import com.e1c.g5rt.types.utils.QNames;
import com.e1c.g5rt.xbsl.engine.runtime.BslMetaMethod;

import java.util.List;

/** Образ скомпилированного модуля: его имя, методы и объявленные в нём типы. */
public record ModuleImage(QNames name, List<BslMetaMethod> methods, List<TypeImage> types) {

	public int getTypeCount() {
		return types.size();
	}

	public TypeImage getType(int index) {
		return types.get(index);
	}
}
