// Stand-in for the 1C:Element platform type Compilation.
package com.e1c.g5rt.appengine.core.bsl.compiletime.api;

public interface Compilation {

	interface Options {
	}
}
