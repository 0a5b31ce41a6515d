/*
 * Stateless factory that the BSL engine calls, through the BslExceptionFactory interface, to build
 * execution exceptions. The untyped interface methods delegate to typed helpers, so Java callers
 * can get a BslExecutionException without casting.
 */
package com.e1c.g5rt.appengine.core.bsl.runtime.environment;

import com.e1c.g5rt.appengine.core.bsl.compiletime.environment.BslExceptionFactory;
import com.e1c.g5rt.xbsl.api.BslException;

public class BslExecutionExceptionFactory
	implements BslExceptionFactory
{

	/**
	 * Shared instance. The factory holds no state, so one object serves all callers.
	 */
	public static final BslExecutionExceptionFactory INSTANCE = new BslExecutionExceptionFactory();

	public BslExecutionException createException(String message)
	{
		return new BslExecutionException(message);
	}

	public BslExecutionException createExceptionWithCause(String message,
														  BslException cause)
	{
		return new BslExecutionException(message, cause);
	}

	/**
	 * Returns Object to match the interface, but the value is always a BslExecutionException that
	 * wraps the given BSL exception as its cause.
	 */
	@Override
	public Object newExceptionWithCause(String message,
										BslException cause)
	{
		return createExceptionWithCause(message, cause);
	}

	@Override
	public Object newException(String message)
	{
		return createException(message);
	}
}
