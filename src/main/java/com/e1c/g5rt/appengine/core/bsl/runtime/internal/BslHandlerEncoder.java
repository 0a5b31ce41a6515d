/*
 * Turns a handler, meaning a method of an object in the global context, into a string and back,
 * and invokes it. Each call fetches the environment anew from the runtime's current process, so
 * lookups see the global context as it is at that moment. encode finds the owner by identity among
 * the global context values and writes its key, a dot and the method name. decode splits the
 * string at its last dot and needs the name in both the values and the meta-objects of the global
 * context.
 */
package com.e1c.g5rt.appengine.core.bsl.runtime.internal;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.appengine.core.bsl.runtime.IMessageList;
import com.e1c.g5rt.appengine.core.bsl.runtime.api.IBslHandlerEncoder;
import com.e1c.g5rt.appengine.core.bsl.runtime.environment.BslExecutionException;
import com.e1c.g5rt.appengine.core.runtime.api.RuntimeScope;
import com.e1c.g5rt.types.utils.Name;
import com.e1c.g5rt.types.vals.IG5FuncVal;
import com.e1c.g5rt.xbsl.api.IMetaMethod;
import com.e1c.g5rt.xbsl.api.IMetaObject;

import java.util.List;

import javax.inject.Inject;

/**
 * Обработчик события - ссылка на метод типа-одиночки, то есть объекта глобального контекста;
 * кодируется как "ИмяОбъекта.ИмяМетода".
 */
@RuntimeScope
public final class BslHandlerEncoder
	implements IBslHandlerEncoder
{
	private final DefaultBslRuntime runtime;

	@Inject
	BslHandlerEncoder(DefaultBslRuntime runtime)
	{
		this.runtime = runtime;
	}

	@Override
	public String encode(IG5FuncVal handler)
	{
		Object owner = handler.getOwner();
		if (owner == null)
		{
			throw new BslExecutionException(IMessageList.Messages.error_unexpected_handler_type());
		}
		BslRuntimeEnvironment environment = environment();
		// This is a linear scan that compares by identity rather than equals, so only the exact
		// instance registered in the global context matches; the key's string form opens the
		// result.
		for (var entry : environment.getGlobalContextValues().getObjects().entrySet())
		{
			if (entry.getValue() == owner)
			{
				return entry.getKey() + "." + handler.getMethod().getQNames().getName(environment.getDefaultAlias());
			}
		}
		// If no global object is this owner, the error names the owner's type signature in the
		// default alias.
		throw new BslExecutionException(IMessageList.Messages.error_wrong_handler_type(
			environment.getType(owner).getSignature(environment.getDefaultAlias())));
	}

	@Override
	@Nullable
	public IG5FuncVal decode(String s)
	{
		// An empty string means no handler and yields null rather than an error.
		if (s.isEmpty())
		{
			return null;
		}
		BslRuntimeEnvironment environment = environment();
		// Splitting at the last dot keeps any dots in the owner name; with no dot, the owner name
		// is empty and the whole string is the method name.
		int dot = s.lastIndexOf('.');
		Name name = new Name(s.substring(0, Math.max(dot, 0)));
		Object owner = environment.getGlobalContextValues().getObjects().get(name);
		IMetaObject metaObject = environment.getGlobalContext().getObjects().get(name);
		// A missing value and a missing meta-object both end in the same HandlerResolveException
		// below; when several methods match, the first is used.
		List<IMetaMethod> methods = owner == null || metaObject == null
			? List.of()
			: metaObject.findMetaMethod(owner, new Name(s.substring(dot + 1)));
		if (methods.isEmpty())
		{
			throw new HandlerResolveException(s, null);
		}
		return IG5FuncVal.of(owner, methods.get(0));
	}

	@Override
	public void invoke(IG5FuncVal handler, Object... args)
	{
		// The method runs in the runtime's current process.
		handler.getMethod().invoke(handler.getOwner(), args, runtime.getProcess());
	}

	private BslRuntimeEnvironment environment()
	{
		// The cast fails if the process environment is not a BslRuntimeEnvironment.
		return (BslRuntimeEnvironment) runtime.getProcess().getEnvironment();
	}
}
