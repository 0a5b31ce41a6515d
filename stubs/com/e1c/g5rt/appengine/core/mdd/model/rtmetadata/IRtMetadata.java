// Stand-in for the 1C:Element platform type IRtMetadata.
package com.e1c.g5rt.appengine.core.mdd.model.rtmetadata;

public interface IRtMetadata {
}
