// Stand-in for the 1C:Element platform type TypeProviderCallback.
package com.e1c.g5rt.appengine.core.mdd.common.types.providers;

public interface TypeProviderCallback {
}
