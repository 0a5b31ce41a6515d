// Stand-in for the 1C:Element platform type QName.
package com.e1c.g5rt.types.utils;

public record QName(String namespace, String name) {

	public static QName create(String namespace, String name) {
		return new QName(namespace, name);
	}
}
