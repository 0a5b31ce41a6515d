// Stand-in for the 1C:Element platform type IRuntimeEnvironment.
package com.e1c.g5rt.xbsl.api;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.types.struct.layout.IStructureLayoutProvider;
import com.e1c.g5rt.utils.common.LangAlias;

public interface IRuntimeEnvironment extends IStructureLayoutProvider {

	IG5Type getType(@Nullable Object value);

	LangAlias getDefaultAlias();

	IMetaObject getMetaObject(G5TypeSpec type);
}
