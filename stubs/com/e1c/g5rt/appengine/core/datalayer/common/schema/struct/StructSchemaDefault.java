// Stand-in for the 1C:Element platform type StructSchemaDefault.
package com.e1c.g5rt.appengine.core.datalayer.common.schema.struct;

import com.e1c.g5rt.appengine.core.rtmetadata.api.IRtMetadataProviderWithDeps;

public final class StructSchemaDefault implements StructSchema {

	private final IRtMetadataProviderWithDeps metadata;

	public StructSchemaDefault(IRtMetadataProviderWithDeps metadata) {
		this.metadata = metadata;
	}
}
