// Stand-in for the 1C:Element platform type ExtendedMetaObject.
package com.e1c.g5rt.xbsl.api.extensions;

import com.e1c.g5rt.xbsl.api.IMetaConstant;
import com.e1c.g5rt.xbsl.api.IMetaMethod;
import com.e1c.g5rt.xbsl.api.IMetaObject;

import java.util.ArrayList;
import java.util.List;

/** Мета-объект с методами и константами расширения; исключённые расширением методы скрыты. */
public class ExtendedMetaObject implements IMetaObject {

	protected final IMetaObject moBase;
	private final MetaObjectExtension extension;

	public ExtendedMetaObject(IMetaObject moBase, MetaObjectExtension extension) {
		this.moBase = moBase;
		this.extension = extension;
	}

	@Override
	public List<IMetaMethod> getPermanentMetaMethods() {
		return merge(moBase.getPermanentMetaMethods(), extension.methods);
	}

	@Override
	public List<IMetaMethod> getStaticMetaMethods() {
		return merge(moBase.getStaticMetaMethods(), extension.staticMethods);
	}

	@Override
	public List<IMetaConstant> getMetaConstants() {
		List<IMetaConstant> constants = new ArrayList<>(moBase.getMetaConstants());
		constants.addAll(extension.constants);
		return constants;
	}

	private List<IMetaMethod> merge(List<IMetaMethod> base, List<IMetaMethod> added) {
		List<IMetaMethod> methods = new ArrayList<>();
		for (IMetaMethod method : base) {
			if (extension.isMethodExcluded == null || !extension.isMethodExcluded.apply(method)) {
				methods.add(method);
			}
		}
		methods.addAll(added);
		return methods;
	}
}
