// Stand-in for the 1C:Element platform type ModuleReference.
package com.e1c.g5rt.appengine.core.bsl.compiletime.api;

public record ModuleReference(String ownerName, String localName) {

	public String getOwnerName() {
		return ownerName;
	}
}
