// Stand-in for the 1C:Element platform type ModuleName.
package com.e1c.g5rt.xbsl.engine.runtime;

import com.e1c.g5rt.types.utils.QNames;

public final class ModuleName {

	private final QNames names;

	ModuleName(QNames names) {
		this.names = names;
	}

	public QNames tryGetQNames() {
		return names;
	}
}
