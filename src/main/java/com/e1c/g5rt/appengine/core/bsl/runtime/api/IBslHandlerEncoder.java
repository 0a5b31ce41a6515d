/*
 * Converts event-handler function values to and from strings and calls them with arguments. decode
 * may return null, and HandlerResolveException is the unchecked error declared for failing to
 * obtain a handler.
 */
package com.e1c.g5rt.appengine.core.bsl.runtime.api;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.appengine.core.runtime.api.RuntimeComponent;
import com.e1c.g5rt.types.vals.IG5FuncVal;

@RuntimeComponent
public interface IBslHandlerEncoder {

	@Nullable
	IG5FuncVal decode(String s);

	String encode(IG5FuncVal obj);

	/**
	 * Вызвать обработчик события
	 */
	void invoke(IG5FuncVal handler, Object... args);

	/**
	 * Возбуждается при неудачной попытке получить обработчик события
	 */
	public static class HandlerResolveException extends RuntimeException {
		public HandlerResolveException(String message, Exception cause)
		{
			super(message, cause);
		}
	}
}
