// Stand-in for the 1C:Element platform type ViewSchema.
package com.e1c.g5rt.appengine.core.datalayer.common.schema.view;

public interface ViewSchema {
}
