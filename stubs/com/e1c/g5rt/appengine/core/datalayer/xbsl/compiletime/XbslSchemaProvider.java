// Stand-in for the 1C:Element platform type XbslSchemaProvider.
package com.e1c.g5rt.appengine.core.datalayer.xbsl.compiletime;

import com.e1c.g5rt.appengine.core.bsl.compiletime.api.BslCompileContext;

public final class XbslSchemaProvider {

	private final BslCompileContext.CompileTypeLookup typeLookup;

	public XbslSchemaProvider(BslCompileContext.CompileTypeLookup typeLookup) {
		this.typeLookup = typeLookup;
	}
}
