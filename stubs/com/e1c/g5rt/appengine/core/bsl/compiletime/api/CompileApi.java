// Stand-in for the 1C:Element platform type CompileApi.
package com.e1c.g5rt.appengine.core.bsl.compiletime.api;

import com.e1c.g5rt.appengine.core.rtmetadata.api.IEnvironmentType;
import com.e1c.g5rt.appengine.core.rtmetadata.api.RtMetadataSnapshot;
import com.e1c.g5rt.types.IG5Type;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Модули SPI типов в памяти. */
public class CompileApi {

	private final Map<IG5Type, List<CompileEntry>> spis = new HashMap<>();

	public void addSpi(IG5Type type, CompiledModule module, Compilation.Options options) {
		spis.computeIfAbsent(type, k -> new ArrayList<>()).add(new CompileEntry(module, options));
	}

	public List<CompileEntry> findSpis(IG5Type type, IEnvironmentType environment, RtMetadataSnapshot snapshot) {
		return spis.getOrDefault(type, List.of());
	}
}
