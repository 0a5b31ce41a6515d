// Stand-in for the 1C:Element platform type ProjectResourceProvider.
package com.e1c.g5rt.appengine.core.prjresources;

import com.e1c.g5rt.appengine.core.rtmetadata.api.IRtMetadataProviderWithDeps;

public final class ProjectResourceProvider {

	private final IRtMetadataProviderWithDeps metadata;

	public ProjectResourceProvider(IRtMetadataProviderWithDeps metadata) {
		this.metadata = metadata;
	}
}
