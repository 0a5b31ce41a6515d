/*
 * Runtime exception for general execution errors in BSL code. It reports the shared
 * execution-exception type as its G5 type, and it is flagged as an exception meant for end users.
 */
package com.e1c.g5rt.appengine.core.bsl.runtime.environment;

import com.e1c.g5rt.appengine.core.bsl.compiletime.environment.BslExecutionExceptionType;
import com.e1c.g5rt.exceptions.model.IExceptionForEndUser;
import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.xbsl.api.BslException;

/*
 * Исключение, генерируемое для общих ошибок.
 */
public final class BslExecutionException
	extends BslException
	implements IExceptionForEndUser
{

	public BslExecutionException(String message)
	{
		super(message);
	}

	public BslExecutionException(String message, Throwable cause)
	{
		super(message, cause);
	}

	@Override
	public IG5Type getG5Type()
	{
		// Each instance returns the same type singleton, whatever its message or cause.
		return BslExecutionExceptionType.INSTANCE;
	}

}
