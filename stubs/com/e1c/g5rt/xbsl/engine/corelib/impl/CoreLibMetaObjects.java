// Stand-in for the 1C:Element platform type CoreLibMetaObjects.
package com.e1c.g5rt.xbsl.engine.corelib.impl;

import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.xbsl.utils.runtime.RuntimeMetaObject;

public final class CoreLibMetaObjects {

	private CoreLibMetaObjects() {}

	/** Мета-объект типа, которого среда не знает. */
	public static final class UnresolvedMetaObject extends RuntimeMetaObject<Object> {

		public UnresolvedMetaObject(G5TypeSpec typeSpec) {
			super(typeSpec);
		}
	}
}
