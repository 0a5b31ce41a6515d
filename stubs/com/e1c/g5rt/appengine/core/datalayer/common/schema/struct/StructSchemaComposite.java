// Stand-in for the 1C:Element platform type StructSchemaComposite.
package com.e1c.g5rt.appengine.core.datalayer.common.schema.struct;

import java.util.List;

public final class StructSchemaComposite implements StructSchema {

	private final List<StructSchema> schemas;

	public StructSchemaComposite(List<StructSchema> schemas) {
		this.schemas = schemas;
	}
}
