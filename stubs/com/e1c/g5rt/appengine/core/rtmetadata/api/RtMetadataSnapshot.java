// Stand-in for the 1C:Element platform type RtMetadataSnapshot.
package com.e1c.g5rt.appengine.core.rtmetadata.api;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.appengine.core.mdd.model.id.RtMetadataPath;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadata;

import java.util.HashMap;
import java.util.Map;

/** Снимок метаданных приложения в памяти. */
public class RtMetadataSnapshot {

	private final Map<RtMetadataPath, IRtMetadata> metadata = new HashMap<>();

	public void put(RtMetadataPath path, IRtMetadata md) {
		metadata.put(path, md);
	}

	@Nullable
	public IRtMetadata get(RtMetadataPath path) {
		return metadata.get(path);
	}
}
