/*
 * Pairs a BSL meta object with an extension through the ExtendedMetaObject base class, and exposes
 * the wrapped base object (the inherited moBase) to this package.
 */
package com.e1c.g5rt.appengine.core.bsl.runtime.internal;

import com.e1c.g5rt.xbsl.api.IMetaObject;
import com.e1c.g5rt.xbsl.api.extensions.ExtendedMetaObject;
import com.e1c.g5rt.xbsl.api.extensions.MetaObjectExtension;

final class ExtendedBslMetaObject
	extends ExtendedMetaObject
{

	ExtendedBslMetaObject(IMetaObject mo, MetaObjectExtension extension)
	{
		super(mo, extension);
	}

	public IMetaObject getMetaObject()
	{
		return moBase;
	}

}
