// Stand-in for the 1C:Element platform type MddTypeSpec.
package com.e1c.g5rt.appengine.core.mdd.common.types;

import com.e1c.g5rt.types.G5TypeSpec;

public interface MddTypeSpec extends G5TypeSpec {
}
