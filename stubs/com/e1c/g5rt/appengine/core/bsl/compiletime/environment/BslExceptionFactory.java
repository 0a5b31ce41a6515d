// Stand-in for the 1C:Element platform type BslExceptionFactory.
package com.e1c.g5rt.appengine.core.bsl.compiletime.environment;

import com.e1c.g5rt.xbsl.api.BslException;

public interface BslExceptionFactory {

	Object newExceptionWithCause(String message, BslException cause);

	Object newException(String message);
}
