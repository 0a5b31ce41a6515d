// Stand-in for the 1C:Element platform type CompilationException.
package com.e1c.g5rt.xbsl.compiler;

public class CompilationException extends RuntimeException {

	public CompilationException(String message) {
		super(message);
	}
}
