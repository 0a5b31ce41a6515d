// Stand-in for the 1C:Element platform type LazyG5TypeMirrorRegistry.
package com.e1c.g5.datalayer.typemirrors.g5;

import com.e1c.g5.datalayer.typemirrors.spi.ITypeMirrorRegistry;
import com.e1c.g5rt.appengine.core.datalayer.common.schema.struct.StructSchemaComposite;
import com.e1c.g5rt.appengine.core.datalayer.xbsl.compiletime.XbslSchemaProvider;
import com.e1c.g5rt.types.IG5Type;

public final class LazyG5TypeMirrorRegistry implements ITypeMirrorRegistry<IG5Type> {

	private final StructSchemaComposite structs;
	private final XbslSchemaProvider xbslSchemas;

	public LazyG5TypeMirrorRegistry(StructSchemaComposite structs, XbslSchemaProvider xbslSchemas) {
		this.structs = structs;
		this.xbslSchemas = xbslSchemas;
	}
}
