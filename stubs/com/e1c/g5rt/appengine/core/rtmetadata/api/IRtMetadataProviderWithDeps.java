// Stand-in for the 1C:Element platform type IRtMetadataProviderWithDeps.
package com.e1c.g5rt.appengine.core.rtmetadata.api;

import com.e1c.g5rt.appengine.core.mdd.model.id.RtMetadataPath;

public interface IRtMetadataProviderWithDeps extends IRtMetadataProvider {

	static IRtMetadataProviderWithDeps wrapNoDepsProvider(IRtMetadataProvider provider) {
		return new IRtMetadataProviderWithDeps() {
			@Override
			public <T> T findRtMetadata(RtMetadataPath path) {
				return provider.findRtMetadata(path);
			}
		};
	}
}
