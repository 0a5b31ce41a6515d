// Stand-in for the 1C:Element platform type RtMetadataPath.
package com.e1c.g5rt.appengine.core.mdd.model.id;

public record RtMetadataPath(String path) {
}
