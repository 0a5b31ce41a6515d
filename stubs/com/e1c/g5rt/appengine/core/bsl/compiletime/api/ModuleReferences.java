// Stand-in for the 1C:Element platform type ModuleReferences.
package com.e1c.g5rt.appengine.core.bsl.compiletime.api;

public final class ModuleReferences {

	private ModuleReferences() {}

	/** Имя вида "Владелец.Имя"; без точки имя целиком - владелец. */
	public static ModuleReference parse(String name) {
		int dot = name.lastIndexOf('.');
		return dot < 0 ? new ModuleReference(name, "") : new ModuleReference(name.substring(0, dot), name.substring(dot + 1));
	}
}
