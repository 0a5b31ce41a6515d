/*
 * Supplies SpiEntry records for the meta-methods of a type within an environment type. The list is
 * declared non-null, so implementations return a list rather than null.
 */
package com.e1c.g5rt.appengine.core.bsl.runtime.api;

import com.e1c.annotations.Nonnull;
import com.e1c.g5rt.appengine.core.rtmetadata.api.IEnvironmentType;
import com.e1c.g5rt.appengine.core.runtime.api.RuntimeComponent;
import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.xbsl.engine.runtime.SpiEntry;

import java.util.List;

@RuntimeComponent
public interface MetaMethodProvider {

	@Nonnull
	List<SpiEntry> getMetaMethods(IG5Type type, IEnvironmentType environmentType);
}
