// Stand-in for the 1C:Element platform type StructSchema.
package com.e1c.g5rt.appengine.core.datalayer.common.schema.struct;

public interface StructSchema {
}
