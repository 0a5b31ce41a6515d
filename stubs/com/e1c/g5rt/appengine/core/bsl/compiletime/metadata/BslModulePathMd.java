// Stand-in for the 1C:Element platform type BslModulePathMd.
package com.e1c.g5rt.appengine.core.bsl.compiletime.metadata;

import com.e1c.g5rt.appengine.core.mdd.model.id.RtMetadataPath;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadata;

/** Ссылка модуля на тип-владелец и пространство имён. */
public record BslModulePathMd(String ownerType, String namespace) implements IRtMetadata {

	public static RtMetadataPath getPath(String modulePath) {
		return new RtMetadataPath("BslModulePath/" + modulePath);
	}
}
