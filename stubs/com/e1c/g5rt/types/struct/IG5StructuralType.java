// Stand-in for the 1C:Element platform type IG5StructuralType.
package com.e1c.g5rt.types.struct;

import com.e1c.g5rt.types.G5TypeSpec;

public interface IG5StructuralType extends G5TypeSpec {
}
