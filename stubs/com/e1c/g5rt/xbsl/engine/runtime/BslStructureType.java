// Stand-in for the 1C:Element platform type BslStructureType.
package com.e1c.g5rt.xbsl.engine.runtime;

import com.e1c.g5rt.types.utils.QNames;
import com.e1c.g5rt.xbsl.api.BslObjectType;

public record BslStructureType(QNames names) implements BslObjectType {

	@Override
	public QNames getQNames() {
		return names;
	}
}
