// Stand-in for the 1C:Element platform type IRtMetadataResolver.
package com.e1c.g5rt.appengine.core.rtmetadata.api;

import com.e1c.g5rt.appengine.core.mdd.model.id.RtMetadataPath;

public class IRtMetadataResolver {

	public IRtMetadataProvider createProvider(RtMetadataSnapshot snapshot) {
		return new IRtMetadataProvider() {
			@Override
			@SuppressWarnings("unchecked")
			public <T> T findRtMetadata(RtMetadataPath path) {
				return (T) snapshot.get(path);
			}
		};
	}
}
