// Stand-in for the 1C:Element platform type IProcessUnderDebug.
package com.e1c.g5rt.core.debug;

public interface IProcessUnderDebug {

	ExitReason getExitReason();

	enum ExitReason {
		NONE, EXCEPTION
	}
}
