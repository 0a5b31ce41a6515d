/*
 * A callable script method that exposes its names, visibility, compile-time metadata and
 * annotations, and runs with the given arguments through invoke.
 */
package com.e1c.g5rt.appengine.core.bsl.runtime.api;

import com.e1c.g5rt.types.utils.QNames;
import com.e1c.g5rt.types.utils.VisibilityScope;
import com.e1c.g5rt.types.vals.IG5Annotated;
import com.e1c.g5rt.xbsl.api.ICompileTimeMetaMethod;

public interface BslMethod extends IG5Annotated {

	Object invoke(Object... args);

	QNames getNames();
	VisibilityScope getVisibility();
	ICompileTimeMetaMethod getMetaMethod();
}
