// Stand-in for the 1C:Element platform type CompileEntry.
package com.e1c.g5rt.appengine.core.bsl.compiletime.api;

public record CompileEntry(CompiledModule spi, Compilation.Options options) {

	public CompiledModule getSpi() {
		return spi;
	}

	public Compilation.Options getOptions() {
		return options;
	}
}
