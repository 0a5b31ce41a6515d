// Stand-in for the 1C:Element platform type QNames.
package com.e1c.g5rt.types.utils;

import com.e1c.g5rt.utils.common.LangAlias;

public record QNames(String namespace, String ru, String en) {

	public String getName(LangAlias alias) {
		return alias == LangAlias.EN ? en : ru;
	}

	public String getNamespace(LangAlias alias) {
		return namespace;
	}

	public String getFullName(LangAlias alias) {
		return namespace.isEmpty() ? getName(alias) : namespace + "::" + getName(alias);
	}

	public String getFullNameInDefault() {
		return getFullName(LangAlias.DEFAULT);
	}

	public boolean matches(Name name) {
		return name.equals(new Name(ru)) || name.equals(new Name(en));
	}
}
