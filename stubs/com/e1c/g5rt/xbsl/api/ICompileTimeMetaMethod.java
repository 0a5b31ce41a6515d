// Stand-in for the 1C:Element platform type ICompileTimeMetaMethod.
package com.e1c.g5rt.xbsl.api;

import com.e1c.g5rt.types.utils.QNames;

public interface ICompileTimeMetaMethod {

	QNames getQNames();
}
