// Stand-in for the 1C:Element platform type ViewValueFactory.
package com.e1c.g5rt.appengine.core.datalayer.common.schema.view;

import com.e1c.g5rt.appengine.core.datalayer.common.schema.struct.StructSchema;
import com.e1c.g5rt.appengine.core.mdd.common.types.providers.TypeProvider;

import java.util.Set;

public interface ViewValueFactory {

	Set<StructSchema> createSchemas(TypeProvider typeProvider);
}
