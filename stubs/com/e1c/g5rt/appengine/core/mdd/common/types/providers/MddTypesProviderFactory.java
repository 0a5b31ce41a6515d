// Stand-in for the 1C:Element platform type MddTypesProviderFactory.
package com.e1c.g5rt.appengine.core.mdd.common.types.providers;

import com.e1c.g5rt.appengine.core.rtmetadata.api.RtMetadataSnapshot;

public interface MddTypesProviderFactory {

	MddTypesProvider typesProviderFor(RtMetadataSnapshot snapshot);
}
