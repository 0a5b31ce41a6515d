// Stand-in for the 1C:Element platform type IBslInterpreter.
package com.e1c.g5rt.xbsl.api;

public interface IBslInterpreter {

	Object evaluate(String expression);
}
