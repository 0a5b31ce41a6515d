// Stand-in for the 1C:Element platform type RuntimeSession.
package com.e1c.g5rt.appengine.core.runtime.api;

import com.e1c.g5rt.appengine.core.runtime.api.spi.SessionResourceTracker;
import com.e1c.g5rt.core.debug.IProcessUnderDebug;
import com.e1c.g5rt.utils.common.LangAlias;

import java.util.ArrayList;
import java.util.List;

/** Сессия: её язык, подключенный отладчик и отслеживание ресурсов, закрываемых с сессией. */
public class RuntimeSession {

	private final LangAlias langAlias;
	private final List<SessionResourceTracker> trackers = new ArrayList<>();
	private IProcessUnderDebug debugProxy;

	public RuntimeSession(LangAlias langAlias) {
		this.langAlias = langAlias;
	}

	public LangAlias getLangAlias() {
		return langAlias;
	}

	public void addResourceTracker(SessionResourceTracker tracker) {
		trackers.add(tracker);
	}

	public void attachDebugProxy(IProcessUnderDebug debugProxy) {
		this.debugProxy = debugProxy;
	}

	public IProcessUnderDebug getDebugProxy() {
		return debugProxy;
	}

	public void close() {
		for (SessionResourceTracker tracker : trackers) {
			tracker.close(this);
		}
	}
}
