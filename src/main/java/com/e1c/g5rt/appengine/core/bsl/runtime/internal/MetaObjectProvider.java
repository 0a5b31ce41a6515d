/*
 * Service implementation of MetaObjectFactory. For each environment type it builds a
 * TypeMetaObjectResolver from the per-snapshot dependencies that SpiCollector supplies.
 */
package com.e1c.g5rt.appengine.core.bsl.runtime.internal;

import com.e1c.g5rt.appengine.core.bsl.compiletime.api.ModuleCompiler;
import com.e1c.g5rt.appengine.core.bsl.runtime.spi.MetaObjectFactory;
import com.e1c.g5rt.appengine.core.bsl.runtime.spi.MetaObjectResolver;
import com.e1c.g5rt.appengine.core.commons.di.ServiceImplementation;
import com.e1c.g5rt.appengine.core.rtmetadata.api.IEnvironmentType;

import javax.inject.Inject;

@ServiceImplementation
public final class MetaObjectProvider
	implements MetaObjectFactory
{

	@Inject
	MetaObjectProvider()
	{
	}

	@Override
	public MetaObjectResolver createMetaObjectFactory(IEnvironmentType type, Dependencies dependencies)
	{
		// The compile options are cast to SnapshotModules, which is the type SnapshotScope
		// returns. The environment type is handed on so the resolver can choose modules for that
		// environment.
		return new TypeMetaObjectResolver((ModuleCompiler.SnapshotModules) dependencies.compileOptions(), dependencies.typesProvider(), type);
	}

}
