// Stand-in for the 1C:Element platform type IEnvironmentType.
package com.e1c.g5rt.appengine.core.rtmetadata.api;

public interface IEnvironmentType {

	String id();
}
