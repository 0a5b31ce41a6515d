// Stand-in for the 1C:Element platform type IG5FuncVal.
package com.e1c.g5rt.types.vals;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.xbsl.api.IMetaMethod;

public interface IG5FuncVal {

	/** Объект, метод которого указан; null для значения-функции без объекта. */
	@Nullable
	Object getOwner();

	IMetaMethod getMethod();

	static IG5FuncVal of(@Nullable Object owner, IMetaMethod method) {
		return new IG5FuncVal() {
			@Override
			public Object getOwner() {
				return owner;
			}

			@Override
			public IMetaMethod getMethod() {
				return method;
			}
		};
	}
}
