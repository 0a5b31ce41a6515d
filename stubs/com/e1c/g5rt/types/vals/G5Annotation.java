// Stand-in for the 1C:Element platform type G5Annotation.
package com.e1c.g5rt.types.vals;

public record G5Annotation(String name) {
}
