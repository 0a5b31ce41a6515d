// Stand-in for the 1C:Element platform type ServiceImplementation.
package com.e1c.g5rt.appengine.core.commons.di;

public @interface ServiceImplementation {
}
