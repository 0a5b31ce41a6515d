// Stand-in for the 1C:Element platform type ValueTransformer.
package com.e1c.g5rt.appengine.core.runtime.api;

import com.e1c.g5rt.appengine.core.mdd.common.value.MddValue;
import com.e1c.g5rt.appengine.core.rtmetadata.api.RtMetadataSnapshot;

public interface ValueTransformer {

	Object transform(MddValue value, RtMetadataSnapshot snapshot);
}
