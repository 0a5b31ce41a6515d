// Stand-in for the 1C:Element platform type IRemoteCallerInfo.
package com.e1c.g5rt.core.debug;

public interface IRemoteCallerInfo {

	IRemoteCallerInfo NO_CALLER = new IRemoteCallerInfo() {};
}
