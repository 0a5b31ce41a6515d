/*
 * Supplies a resolver that recognises only the environment type. The factory hands back one shared
 * resolver for every environment and set of dependencies. That resolver returns one static
 * EnvironmentMetaObject for EnvironmentTypes.ENVIRONMENT and null for any other type.
 */
package com.e1c.g5rt.appengine.core.bsl.runtime.internal.environment;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.appengine.core.bsl.compiletime.environment.EnvironmentMetaObject;
import com.e1c.g5rt.appengine.core.bsl.compiletime.environment.EnvironmentTypes;
import com.e1c.g5rt.appengine.core.bsl.runtime.environment.EnvironmentInfo;
import com.e1c.g5rt.appengine.core.bsl.runtime.spi.MetaObjectFactory;
import com.e1c.g5rt.appengine.core.bsl.runtime.spi.MetaObjectResolver;
import com.e1c.g5rt.appengine.core.commons.di.Injectable;
import com.e1c.g5rt.appengine.core.rtmetadata.api.IEnvironmentType;
import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.xbsl.api.ICompileEnvironment;
import com.e1c.g5rt.xbsl.api.ICompileTimeMetaObject;
import com.e1c.g5rt.xbsl.api.IMetaObject;

import javax.inject.Inject;

@Injectable
public final class EnvironmentProviderFactory implements MetaObjectFactory {

	@Inject
	EnvironmentProviderFactory() {}

	@Override
	public MetaObjectResolver createMetaObjectFactory(IEnvironmentType env, Dependencies deps) {
		return MetaObjectSpi.INSTANCE;
	}

	private static final class MetaObjectSpi implements MetaObjectResolver {

		private static final MetaObjectSpi INSTANCE = new MetaObjectSpi();
		private static final EnvironmentMetaObject environmentMetaObject = new EnvironmentMetaObject(new EnvironmentInfo());

		@Override
		@Nullable
		public IMetaObject resolveMetaObject(G5TypeSpec type, ICompileEnvironment env) {
			// Matches by reference identity, so only that exact constant instance is recognised.
			if (type == EnvironmentTypes.ENVIRONMENT) {
				return environmentMetaObject;
			}

			// Null tells the caller this resolver does not handle the type.
			return null;
		}

		@Override
		@Nullable
		public ICompileTimeMetaObject getMetaObjectWithoutModuleMethods(G5TypeSpec type, ICompileEnvironment env) {
			// The environment meta object has no module methods, so both lookups return the same
			// object.
			return resolveMetaObject(type, env);
		}
	}
}
