// Stand-in for the 1C:Element platform type RuntimeEnvironment.
package com.e1c.g5rt.appengine.core.runtime;

public class RuntimeEnvironment {
}
