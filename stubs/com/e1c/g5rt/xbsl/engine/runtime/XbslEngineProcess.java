// Stand-in for the 1C:Element platform type XbslEngineProcess.
package com.e1c.g5rt.xbsl.engine.runtime;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.core.debug.IProcessUnderDebug;
import com.e1c.g5rt.types.utils.QNames;
import com.e1c.g5rt.utils.common.LangAlias;
import com.e1c.g5rt.xbsl.api.IBslInterpreter;
import com.e1c.g5rt.xbsl.api.IBslProcess;
import com.e1c.g5rt.xbsl.api.IRuntimeEnvironment;
import com.e1c.g5rt.xbsl.api.IStackFrame;
import com.e1c.g5rt.xbsl.api.PositionTable;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.StringJoiner;

/** Процесс исполнения: стек вызовов методов БСЛ и причина завершения последнего вызова. */
public abstract class XbslEngineProcess implements IBslProcess {

	private final Deque<IStackFrame> frames = new ArrayDeque<>();
	private IProcessUnderDebug.ExitReason exitReason = IProcessUnderDebug.ExitReason.NONE;
	private final IProcessUnderDebug debugProxy = () -> exitReason;

	@Override
	public <T> T getService(Class<T> serviceClass) {
		Object service = serviceClass == IBslInterpreter.class ? getInterpreter()
				: serviceClass == IRuntimeEnvironment.class ? getEnvironment() : null;
		return serviceClass.cast(service);
	}

	@Override
	public IProcessUnderDebug getDebugProxy() {
		return debugProxy;
	}

	@Override
	@Nullable
	public IStackFrame getStackFrame() {
		return frames.peek();
	}

	@Override
	public String getBslStackTrace() {
		StringJoiner trace = new StringJoiner("\n");
		for (IStackFrame frame : frames) {
			trace.add(frame.getModuleInstance().getModule().getModuleName().tryGetQNames().getFullName(LangAlias.DEFAULT)
					+ "." + frame.getMethodName().getName(LangAlias.DEFAULT) + ":" + frame.getLineNumber());
		}
		return trace.toString();
	}

	@Nullable
	protected PositionTable getDebugTable(String modulePath) {
		return null;
	}

	void enter(RuntimeObject instance, BslMetaMethod method) {
		exitReason = frames.isEmpty() ? IProcessUnderDebug.ExitReason.NONE : exitReason;
		PositionTable table = getDebugTable(instance.getModule().getModuleName().tryGetQNames().getFullNameInDefault());
		int line = table == null ? 0 : table.getLine(method.getMethodInfo().position());
		frames.push(new IStackFrame() {
			@Override
			public RuntimeObject getModuleInstance() {
				return instance;
			}

			@Override
			public QNames getMethodName() {
				return method.getQNames();
			}

			@Override
			public int getLineNumber() {
				return line;
			}
		});
	}

	void fail() {
		exitReason = IProcessUnderDebug.ExitReason.EXCEPTION;
	}

	void leave() {
		frames.pop();
	}
}
