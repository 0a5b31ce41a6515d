// Stand-in for the 1C:Element platform type IStackFrame.
package com.e1c.g5rt.xbsl.api;

import com.e1c.g5rt.types.utils.QNames;
import com.e1c.g5rt.xbsl.engine.runtime.RuntimeObject;

public interface IStackFrame {

	RuntimeObject getModuleInstance();

	QNames getMethodName();

	int getLineNumber();
}
