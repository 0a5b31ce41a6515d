// Stand-in for the 1C:Element platform type GlobalContextObjects.
package com.e1c.g5rt.xbsl.engine.runtime;

import com.e1c.g5rt.types.utils.Name;
import com.e1c.g5rt.xbsl.api.IAttachedObjects;
import com.e1c.g5rt.xbsl.api.IMetaObject;

import java.util.LinkedHashMap;
import java.util.Map;

/** Мета-объекты глобального контекста по именам. */
public class GlobalContextObjects implements IAttachedObjects<IMetaObject> {

	private final Map<Name, IMetaObject> objects = new LinkedHashMap<>();

	@Override
	public Map<Name, IMetaObject> getObjects() {
		return objects;
	}
}
