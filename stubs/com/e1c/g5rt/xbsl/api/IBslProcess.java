// Stand-in for the 1C:Element platform type IBslProcess.
package com.e1c.g5rt.xbsl.api;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.core.debug.IProcessUnderDebug;
import com.e1c.g5rt.core.debug.IRemoteCallerInfo;

public interface IBslProcess {

	IProcessUnderDebug getDebugProxy();

	@Nullable
	IStackFrame getStackFrame();

	String getBslStackTrace();

	IRuntimeEnvironment getEnvironment();

	IBslInterpreter getInterpreter();

	IRemoteCallerInfo getRemoteCallerInfo();

	<T> T getService(Class<T> serviceClass);

	AutoCloseable registerResource(AutoCloseable resource);

	<T extends AutoCloseable> T registerResourceSilent(T resource);

	void unregisterResource(AutoCloseable resource);
}
