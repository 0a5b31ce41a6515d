// Stand-in for the 1C:Element platform type ModuleCompiler.
package com.e1c.g5rt.appengine.core.bsl.compiletime.api;

import com.e1c.g5rt.appengine.core.mdd.common.types.MddType;
import com.e1c.g5rt.appengine.core.rtmetadata.api.IEnvironmentType;
import com.e1c.g5rt.appengine.core.rtmetadata.api.RtMetadataSnapshot;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Скомпилированные модули типов метаданных в памяти. */
public class ModuleCompiler {

	private final Map<MddType, List<CompiledModule>> modules = new HashMap<>();

	public void addModule(MddType owner, CompiledModule module) {
		modules.computeIfAbsent(owner, k -> new ArrayList<>()).add(module);
	}

	public SnapshotModules compilerFor(RtMetadataSnapshot snapshot) {
		return (type, environment) -> modules.getOrDefault(type, List.of());
	}

	public interface SnapshotModules extends Compilation.Options {

		List<?> getModules(MddType type, IEnvironmentType environment);
	}
}
