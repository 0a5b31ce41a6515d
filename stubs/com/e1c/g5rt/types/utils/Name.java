// Stand-in for the 1C:Element platform type Name.
package com.e1c.g5rt.types.utils;

import java.util.Locale;

public final class Name {

	private final String name;

	public Name(String name) {
		this.name = name;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof Name that && key().equals(that.key());
	}

	@Override
	public int hashCode() {
		return key().hashCode();
	}

	@Override
	public String toString() {
		return name;
	}

	private String key() {
		return name.toLowerCase(Locale.ROOT);
	}
}
