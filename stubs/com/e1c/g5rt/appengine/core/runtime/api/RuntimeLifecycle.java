// Stand-in for the 1C:Element platform type RuntimeLifecycle.
package com.e1c.g5rt.appengine.core.runtime.api;

public interface RuntimeLifecycle {
}
