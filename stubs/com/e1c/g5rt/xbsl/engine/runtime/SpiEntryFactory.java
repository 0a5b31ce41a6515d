// Stand-in for the 1C:Element platform type SpiEntryFactory.
package com.e1c.g5rt.xbsl.engine.runtime;

import com.e1c.g5rt.appengine.core.bsl.compiletime.api.Compilation;
import com.e1c.g5rt.appengine.core.bsl.compiletime.api.CompiledModule;
import com.e1c.g5rt.xbsl.api.ILiteralLoader;

public final class SpiEntryFactory {

	private SpiEntryFactory() {}

	public static SpiEntry create(CompiledModule spi, ILiteralLoader literalLoader, Compilation.Options options) {
		return new SpiEntry(spi.getImage(), literalLoader);
	}
}
