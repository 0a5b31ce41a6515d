// Stand-in for the 1C:Element platform type LangAlias.
package com.e1c.g5rt.utils.common;

public enum LangAlias {
	RU, EN;

	public static final LangAlias DEFAULT = RU;
}
