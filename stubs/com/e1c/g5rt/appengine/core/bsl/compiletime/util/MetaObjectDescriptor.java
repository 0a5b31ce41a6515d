// Stand-in for the 1C:Element platform type MetaObjectDescriptor.
package com.e1c.g5rt.appengine.core.bsl.compiletime.util;

import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.xbsl.api.IMetaObject;

/** Описание мета-объекта типа-владельца, к которому присоединяется созданный мета-объект. */
public class MetaObjectDescriptor<O extends G5TypeSpec, M> {

	private final O ownerType;
	private final boolean iterator;
	private IMetaObject metaObject;

	public MetaObjectDescriptor(O ownerType, boolean iterator) {
		this.ownerType = ownerType;
		this.iterator = iterator;
	}

	public O getOwnerType() {
		return ownerType;
	}

	public boolean hasIterator() {
		return iterator;
	}

	public void attach(IMetaObject metaObject) {
		this.metaObject = metaObject;
	}

	public IMetaObject getMetaObject() {
		return metaObject;
	}
}
