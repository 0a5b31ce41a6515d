// Stand-in for the 1C:Element platform type BaseBslEnvironment.
package com.e1c.g5rt.xbsl.engine.util;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.types.G5Types;
import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.types.serv.ITypeSpecByNameProvider;
import com.e1c.g5rt.types.struct.IG5StructuralType;
import com.e1c.g5rt.types.struct.layout.IStructureLayoutEx;
import com.e1c.g5rt.types.struct.layout.IStructureLayoutExProvider;
import com.e1c.g5rt.utils.common.LangAlias;
import com.e1c.g5rt.xbsl.api.BslException;
import com.e1c.g5rt.xbsl.api.IBslProcess;
import com.e1c.g5rt.xbsl.api.ICompileEnvironment;
import com.e1c.g5rt.xbsl.api.IMetaObject;
import com.e1c.g5rt.xbsl.api.IRuntimeEnvironment;
import com.e1c.g5rt.xbsl.engine.corelib.impl.CoreLibMetaObjects;

/** Среда исполнения без собственных типов: тип значения - переносимый им, иначе названный по его классу. */
public abstract class BaseBslEnvironment implements IRuntimeEnvironment, ICompileEnvironment {

	protected final IStructureLayoutExProvider structureLayoutProvider;

	protected BaseBslEnvironment(ITypeSpecByNameProvider typeSpecByNameProvider,
			IStructureLayoutExProvider structureLayoutProvider) {
		this.structureLayoutProvider = structureLayoutProvider;
	}

	@Override
	public IG5Type getType(@Nullable Object value) {
		return resolveType(value);
	}

	protected IG5Type resolveType(Object value) {
		IG5Type type = G5Types.tryGetTypeFromObject(value);
		return type != null ? type : alias -> value.getClass().getSimpleName();
	}

	@Override
	public LangAlias getDefaultAlias() {
		return LangAlias.DEFAULT;
	}

	@Override
	public IMetaObject getMetaObject(G5TypeSpec type) {
		return new CoreLibMetaObjects.UnresolvedMetaObject(type);
	}

	@Override
	@Nullable
	public IStructureLayoutEx getLayout(IG5StructuralType type) {
		return structureLayoutProvider.getLayout(type);
	}

	public BslException wrapException(RuntimeException e, IBslProcess process) {
		if (e instanceof BslException bslException) {
			return bslException;
		}
		return new BslException(String.valueOf(e.getMessage()), e) {
			@Override
			public IG5Type getG5Type() {
				return alias -> e.getClass().getSimpleName();
			}
		};
	}
}
