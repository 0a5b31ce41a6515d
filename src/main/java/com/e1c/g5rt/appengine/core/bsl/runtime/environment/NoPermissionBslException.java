/*
 * Exception raised when the application lacks permission for some functionality. Both constructors
 * pass the caller's text through makeMessage, so the stored message is always the full localized
 * sentence. Unlike BslExecutionException, it does not implement the end-user exception interface.
 */
package com.e1c.g5rt.appengine.core.bsl.runtime.environment;

import com.e1c.annotations.Nonnull;
import com.e1c.g5rt.appengine.core.bsl.compiletime.environment.NoPermissionBslExceptionType;
import com.e1c.g5rt.appengine.core.bsl.runtime.IMessageList;
import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.xbsl.api.BslException;

/*
 * Исключение, генерируемое при отсутствии прав на поверку какого-либо функционала.
 */
public final class NoPermissionBslException
	extends BslException
{

	public NoPermissionBslException(String localizedMessage)
	{
		super(makeMessage(localizedMessage));
	}

	public NoPermissionBslException(String localizedMessage,
									Throwable cause)
	{
		super(makeMessage(localizedMessage), cause);
	}

	/**
	 * Puts the given text into the localized "application has no permission for" template from the
	 * message list. It is public and static, so other code can build the same wording without
	 * creating the exception.
	 */
	public static String makeMessage(String localizedMessage)
	{
		return IMessageList.Messages.application_has_no_permission_for_0_(localizedMessage);
	}

	@Nonnull
	@Override
	public IG5Type getG5Type()
	{
		return NoPermissionBslExceptionType.INSTANCE;
	}

}
