// Stand-in for the 1C:Element platform type VisibilityScope.
package com.e1c.g5rt.types.utils;

public enum VisibilityScope {
	GLOBAL, PROJECT
}
