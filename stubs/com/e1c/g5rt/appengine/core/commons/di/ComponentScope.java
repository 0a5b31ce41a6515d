// Stand-in for the 1C:Element platform type ComponentScope.
package com.e1c.g5rt.appengine.core.commons.di;

import javax.inject.Scope;

@Scope
public @interface ComponentScope {
}
