// Stand-in for the 1C:Element platform type BslCompileMetadataSource.
package com.e1c.g5rt.appengine.core.bsl.compiletime;

import com.e1c.g5rt.appengine.core.bsl.compiletime.api.BslCompileHelper;
import com.e1c.g5rt.appengine.core.rtmetadata.api.IRtMetadataProviderWithDeps;

public final class BslCompileMetadataSource implements BslCompileHelper {

	private final IRtMetadataProviderWithDeps metadata;

	public BslCompileMetadataSource(IRtMetadataProviderWithDeps metadata) {
		this.metadata = metadata;
	}
}
