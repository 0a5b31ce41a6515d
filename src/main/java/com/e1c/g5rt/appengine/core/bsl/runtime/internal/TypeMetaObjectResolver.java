/*
 * Resolves BSL object types to runtime meta objects using compiled module images. A type's
 * qualified name is parsed as a module reference, and its owner name is looked up as exactly one
 * metadata type. That type's modules are compiled for this resolver's environment, and their type
 * images are scanned for one whose spec equals the requested type. The match becomes a structure
 * or compiled-object meta object. Each failure on this path throws IllegalStateException; the only
 * null result is for types that are not BslObjectType.
 */
package com.e1c.g5rt.appengine.core.bsl.runtime.internal;

import com.e1c.g5rt.appengine.core.bsl.compiletime.api.CompiledModule;
import com.e1c.g5rt.appengine.core.bsl.compiletime.api.ModuleCompiler;
import com.e1c.g5rt.appengine.core.bsl.compiletime.api.ModuleReference;
import com.e1c.g5rt.appengine.core.bsl.compiletime.api.ModuleReferences;
import com.e1c.g5rt.appengine.core.bsl.runtime.spi.MetaObjectResolver;
import com.e1c.g5rt.appengine.core.mdd.common.types.MddType;
import com.e1c.g5rt.appengine.core.mdd.common.types.providers.MddTypesProvider;
import com.e1c.g5rt.appengine.core.mdd.common.types.providers.TypeQueryOptions;
import com.e1c.g5rt.appengine.core.rtmetadata.api.IEnvironmentType;
import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.types.utils.QName;
import com.e1c.g5rt.utils.common.LangAlias;
import com.e1c.g5rt.xbsl.api.BslObjectType;
import com.e1c.g5rt.xbsl.api.ICompileEnvironment;
import com.e1c.g5rt.xbsl.api.ICompileTimeMetaObject;
import com.e1c.g5rt.xbsl.api.IMetaObject;
import com.e1c.g5rt.xbsl.engine.image.TypeImage;
import com.e1c.g5rt.xbsl.engine.runtime.BslCompiledObjectType;
import com.e1c.g5rt.xbsl.engine.runtime.BslStructureType;
import com.e1c.g5rt.xbsl.engine.runtime.CompiledObjectMetaObject;
import com.e1c.g5rt.xbsl.engine.runtime.StructureMetaObjects;

import java.util.List;

final class TypeMetaObjectResolver
	implements MetaObjectResolver
{

	private final ModuleCompiler.SnapshotModules compileApi;
	private final MddTypesProvider typesProvider;
	private final IEnvironmentType environmentType;

	TypeMetaObjectResolver(ModuleCompiler.SnapshotModules compileApi,
						   MddTypesProvider typesProvider,
						   IEnvironmentType environmentType)
	{
		this.compileApi = compileApi;
		this.typesProvider = typesProvider;
		this.environmentType = environmentType;
	}

	@Override
	public IMetaObject resolveMetaObject(G5TypeSpec type, ICompileEnvironment env)
	{
		// Types that are not BslObjectType get null, not an exception.
		if (!(type instanceof BslObjectType bslType))
		{
			return null;
		}

		// The name in the default alias is parsed as a module reference. The owner name is
		// combined with the type's own namespace to find the owning metadata type.
		var name = bslType.getQNames().getName(LangAlias.DEFAULT);
		ModuleReference moRef = ModuleReferences.parse(name);
		List<?> mdoCandidates = typesProvider.findTypes(
			QName.create(bslType.getQNames().getNamespace(LangAlias.DEFAULT), moRef.getOwnerName()),
			TypeQueryOptions.defaults());
		// Zero matches and several matches both throw. Only an unambiguous owner is accepted, and
		// the exception message is the type's full name.
		if (mdoCandidates.size() != 1)
		{
			throw new IllegalStateException(bslType.getQNames().getFullNameInDefault());
		}

		MddType mdo = (MddType) mdoCandidates.get(0);
		// The unchecked double cast treats every returned element as a CompiledModule.
		List<CompiledModule> modCandidates = (List<CompiledModule>) (List) compileApi.getModules(mdo, environmentType);
		// Linear scan over every type of every module image; the first image type whose spec
		// equals the request wins.
		for (CompiledModule mod : modCandidates)
		{
			for (int i = 0; i < mod.getImage().getTypeCount(); i++)
			{
				TypeImage imgType = mod.getImage().getType(i);
				if (imgType.getTypeSpec().equals(bslType))
				{
					// Structure types are checked first. A type matched by neither check throws
					// with its class name.
					if (bslType instanceof BslStructureType)
					{
						return StructureMetaObjects.create(imgType);
					}
					if (bslType instanceof BslCompiledObjectType)
					{
						return new CompiledObjectMetaObject(imgType);
					}
					throw new IllegalStateException(bslType.getClass().toString());
				}
			}
		}
		// Reached when no image type in the owner's modules equals the request.
		throw new IllegalStateException(bslType.getQNames().getFullNameInDefault());
	}

	@Override
	public ICompileTimeMetaObject getMetaObjectWithoutModuleMethods(G5TypeSpec type, ICompileEnvironment env)
	{
		// Returns the same full meta object as resolveMetaObject, with no module methods removed.
		// It also returns null for types that are not BSL objects.
		return resolveMetaObject(type, env);
	}

}
