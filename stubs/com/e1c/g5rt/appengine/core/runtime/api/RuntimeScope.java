// Stand-in for the 1C:Element platform type RuntimeScope.
package com.e1c.g5rt.appengine.core.runtime.api;

import javax.inject.Scope;

@Scope
public @interface RuntimeScope {
}
