/*
 * Abstract base for DI components that attach a meta-object extension to a type. The type is given
 * either as a concrete type spec or as a metadata type query. Each constructor sets exactly one of
 * the two and leaves the other null.
 */
package com.e1c.g5rt.appengine.core.bsl.runtime.extensions;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.appengine.core.commons.di.DiComponent;
import com.e1c.g5rt.appengine.core.mdd.common.types.MddTypeQuery;
import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.xbsl.api.extensions.MetaObjectExtension;

@DiComponent
public abstract class RuntimeExtension
{

	private final MetaObjectExtension extension;
	private final G5TypeSpec typeSpec;
	private final MddTypeQuery<?> typeClass;

	/**
	 * Spec-based form: typeClass stays null, so callers must check which getter returns non-null.
	 */
	public RuntimeExtension(MetaObjectExtension extension, G5TypeSpec typeSpec)
	{
		this.extension = extension;
		this.typeSpec = typeSpec;
		this.typeClass = null;
	}

	/**
	 * Query-based form: typeSpec stays null.
	 */
	public RuntimeExtension(MetaObjectExtension extension, MddTypeQuery<?> typeClass)
	{
		this.extension = extension;
		this.typeSpec = null;
		this.typeClass = typeClass;
	}

	public final MetaObjectExtension getExtension()
	{
		return extension;
	}

	public final @Nullable MddTypeQuery<?> getTypeClass()
	{
		return typeClass;
	}

	public final @Nullable G5TypeSpec getTypeSpec()
	{
		return typeSpec;
	}

}
