// Stand-in for the 1C:Element platform type IMetaObject.
package com.e1c.g5rt.xbsl.api;

import com.e1c.g5rt.types.utils.Name;

import java.util.ArrayList;
import java.util.List;

public interface IMetaObject extends ICompileTimeMetaObject {

	List<IMetaMethod> getPermanentMetaMethods();

	List<IMetaMethod> getStaticMetaMethods();

	List<IMetaConstant> getMetaConstants();

	default List<IMetaMethod> findPermanentMetaMethod(Name name) {
		return named(getPermanentMetaMethods(), name);
	}

	default List<IMetaMethod> findStaticMetaMethod(Name name) {
		return named(getStaticMetaMethods(), name);
	}

	default List<IMetaMethod> findMetaMethod(Object self, Name name) {
		return findPermanentMetaMethod(name);
	}

	private static List<IMetaMethod> named(List<IMetaMethod> methods, Name name) {
		List<IMetaMethod> found = new ArrayList<>();
		for (IMetaMethod method : methods) {
			if (method.getQNames().matches(name)) {
				found.add(method);
			}
		}
		return found;
	}
}
