// Stand-in for the 1C:Element platform type IG5Type.
package com.e1c.g5rt.types;

import com.e1c.g5rt.utils.common.LangAlias;

public interface IG5Type {

	String getSignature(LangAlias alias);
}
