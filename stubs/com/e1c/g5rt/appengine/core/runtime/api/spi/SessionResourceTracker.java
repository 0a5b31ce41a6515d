// Stand-in for the 1C:Element platform type SessionResourceTracker.
package com.e1c.g5rt.appengine.core.runtime.api.spi;

import com.e1c.g5rt.appengine.core.runtime.api.RuntimeSession;

public interface SessionResourceTracker {

	void register(AutoCloseable resource);

	<T extends AutoCloseable> void registerUntracked(T resource);

	void unregisterResource(AutoCloseable resource);

	void close(RuntimeSession session);
}
