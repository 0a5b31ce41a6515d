// Stand-in for the 1C:Element platform type IRtMetadataProvider.
package com.e1c.g5rt.appengine.core.rtmetadata.api;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.appengine.core.mdd.model.id.RtMetadataPath;

public interface IRtMetadataProvider {

	@Nullable
	<T> T findRtMetadata(RtMetadataPath path);

	default <T> T getRtMetadata(RtMetadataPath path) {
		T metadata = findRtMetadata(path);
		if (metadata == null) {
			throw new IllegalStateException(path.path());
		}
		return metadata;
	}
}
