// Stand-in for the 1C:Element platform type PresentationService.
package com.e1c.g5rt.appengine.core.runtime.api;

public interface PresentationService extends RuntimeFacade {

	String presentation(Object value);
}
