// Stand-in for the 1C:Element platform type IMetaMethod.
package com.e1c.g5rt.xbsl.api;

import com.e1c.g5rt.types.utils.VisibilityScope;
import com.e1c.g5rt.types.vals.IG5Annotated;

public interface IMetaMethod extends ICompileTimeMetaMethod, IG5Annotated {

	Object invoke(Object self, Object[] args, IBslProcess process);

	VisibilityScope getVisibilityScope();
}
