// Stand-in for the 1C:Element platform type RuntimeMetaObject.
package com.e1c.g5rt.xbsl.utils.runtime;

import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.xbsl.api.IMetaConstant;
import com.e1c.g5rt.xbsl.api.IMetaMethod;
import com.e1c.g5rt.xbsl.api.IMetaObject;

import java.util.ArrayList;
import java.util.List;

/** Мета-объект типа: его методы экземпляра, без статических методов и констант. */
public abstract class RuntimeMetaObject<V> implements IMetaObject {

	protected final G5TypeSpec typeSpec;
	protected final List<IMetaMethod> methods = new ArrayList<>();

	protected RuntimeMetaObject(G5TypeSpec typeSpec) {
		this.typeSpec = typeSpec;
	}

	public G5TypeSpec getTypeSpec() {
		return typeSpec;
	}

	@Override
	public List<IMetaMethod> getPermanentMetaMethods() {
		return methods;
	}

	@Override
	public List<IMetaMethod> getStaticMetaMethods() {
		return List.of();
	}

	@Override
	public List<IMetaConstant> getMetaConstants() {
		return List.of();
	}
}
