// Stand-in for the 1C:Element platform type RuntimeObjectValue.
package com.e1c.g5rt.xbsl.engine.runtime;

public interface RuntimeObjectValue {
}
