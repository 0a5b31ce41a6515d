// Stand-in for the 1C:Element platform type TypeHolderResolver.
package com.e1c.g5rt.appengine.core.runtime;

import com.e1c.g5rt.appengine.core.mdd.common.types.MddDataType;
import com.e1c.g5rt.appengine.core.mdd.common.types.MddTypeHolder;
import com.e1c.g5rt.types.vals.IG5TypeHolder;

public class TypeHolderResolver {

	public IG5TypeHolder resolve(MddDataType dataType) {
		return new MddTypeHolder(dataType.getType());
	}
}
