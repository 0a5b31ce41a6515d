// Stand-in for the 1C:Element platform type StructureLayoutProviderFactory.
package com.e1c.g5rt.appengine.core.mdd.common.struct;

import com.e1c.g5rt.appengine.core.rtmetadata.api.RtMetadataSnapshot;
import com.e1c.g5rt.types.struct.layout.IStructureLayoutProvider;

public interface StructureLayoutProviderFactory {

	IStructureLayoutProvider layoutProviderFor(RtMetadataSnapshot snapshot);
}
