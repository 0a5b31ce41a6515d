// Stand-in for the 1C:Element platform type RuntimeService.
package com.e1c.g5rt.appengine.core.runtime.api;

public @interface RuntimeService {
}
