// Stand-in for the 1C:Element platform type IStructureLayoutProvider.
package com.e1c.g5rt.types.struct.layout;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.types.struct.IG5StructuralType;

public interface IStructureLayoutProvider {

	@Nullable
	IStructureLayoutEx getLayout(IG5StructuralType type);
}
