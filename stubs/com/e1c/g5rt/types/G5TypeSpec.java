// Stand-in for the 1C:Element platform type G5TypeSpec.
package com.e1c.g5rt.types;

public interface G5TypeSpec extends IG5Type {
}
