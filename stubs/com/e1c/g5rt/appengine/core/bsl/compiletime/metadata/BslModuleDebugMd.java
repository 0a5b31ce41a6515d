// Stand-in for the 1C:Element platform type BslModuleDebugMd.
package com.e1c.g5rt.appengine.core.bsl.compiletime.metadata;

import com.e1c.g5rt.appengine.core.mdd.model.id.RtMetadataPath;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadata;
import com.e1c.g5rt.appengine.core.rtmetadata.api.IEnvironmentType;
import com.e1c.g5rt.xbsl.api.PositionTable;

/** Отладочная таблица позиций модуля. */
public record BslModuleDebugMd(PositionTable data) implements IRtMetadata {

	public static RtMetadataPath getPath(String ownerType, IEnvironmentType environment, String namespace) {
		return new RtMetadataPath("BslModuleDebug/" + environment.id() + "/" + namespace + "/" + ownerType);
	}
}
