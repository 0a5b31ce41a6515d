// Stand-in for the 1C:Element platform type ILiteralLoader.
package com.e1c.g5rt.xbsl.api;

import com.e1c.g5rt.utils.common.MutableBoolean;

public interface ILiteralLoader {

	boolean supports(Object ctValue);

	Object transformCtValueIntoRt(Object ctValue, MutableBoolean handled, Object... args);
}
