// Stand-in for the 1C:Element platform type CommonViewProvider.
package com.e1c.g5rt.appengine.core.datalayer.common;

import com.e1c.g5.datalayer.views.IViewProvider;
import com.e1c.g5rt.appengine.core.datalayer.common.schema.struct.StructSchema;
import com.e1c.g5rt.appengine.core.datalayer.common.schema.view.ViewSchema;
import com.e1c.g5rt.appengine.core.rtmetadata.api.IRtMetadataProviderWithDeps;

import java.util.Set;

public final class CommonViewProvider implements IViewProvider {

	private final IRtMetadataProviderWithDeps metadata;
	private final Set<ViewSchema> views;
	private final Set<StructSchema> structs;

	public CommonViewProvider(IRtMetadataProviderWithDeps metadata, Set<ViewSchema> views, Set<StructSchema> structs) {
		this.metadata = metadata;
		this.views = views;
		this.structs = structs;
	}
}
