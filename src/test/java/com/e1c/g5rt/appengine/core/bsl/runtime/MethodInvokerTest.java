/*
 * Tests MethodInvoker's ways of calling BSL methods on a value through the shop host's resolvers,
 * plus the BSL exception types and NullValues.orUndefined. orderWithSpis registers one SPI module
 * per given name on an Orders catalog type. Each module gets a Mark method that records the module
 * name and the argument count in marks. A module whose name starts with "Без" gets no methods at
 * all. The tests read marks to see which modules were reached and in what order.
 */
package com.e1c.g5rt.appengine.core.bsl.runtime;

import static com.e1c.g5rt.example.BslRuntimeHost.CATALOG;
import static com.e1c.g5rt.example.BslRuntimeHost.method;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.e1c.g5rt.appengine.core.bsl.compiletime.environment.BslExecutionExceptionType;
import com.e1c.g5rt.appengine.core.bsl.compiletime.environment.NoPermissionBslExceptionType;
import com.e1c.g5rt.appengine.core.bsl.runtime.environment.BslExecutionException;
import com.e1c.g5rt.appengine.core.bsl.runtime.environment.BslExecutionExceptionFactory;
import com.e1c.g5rt.appengine.core.bsl.runtime.environment.NoPermissionBslException;
import com.e1c.g5rt.appengine.core.mdd.common.types.MddType;
import com.e1c.g5rt.example.BslRuntimeHost;
import com.e1c.g5rt.example.BslRuntimeHost.Product;
import com.e1c.g5rt.exceptions.model.IExceptionForEndUser;
import com.e1c.g5rt.types.base.UndefinedG5Type;
import com.e1c.g5rt.types.utils.QNames;
import com.e1c.g5rt.types.vals.IG5TypeHolder;
import com.e1c.g5rt.utils.common.Term;
import com.e1c.g5rt.xbsl.engine.image.ModuleImage;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class MethodInvokerTest
{
	private static final Term DISCOUNT = new Term("ЦенаСоСкидкой", "DiscountPrice");
	private static final Term MARK = new Term("Отметить", "Mark");

	private final BslRuntimeHost host = BslRuntimeHost.shop(null);
	/**
	 * The empty anonymous body makes the invoker concrete; host::resolvers is given as the source
	 * of its resolvers.
	 */
	private final MethodInvoker invoker = new MethodInvoker(host::resolvers) {};
	/**
	 * Each Mark call appends the module name followed by the number of arguments it received, so
	 * "Первый0" means module Первый was called with no arguments.
	 */
	private final List<String> marks = new ArrayList<>();

	private IG5TypeHolder orderWithSpis(String... modules)
	{
		MddType orders = new MddType(CATALOG, new QNames("Магазин", "Заказы", "Orders"));
		for (String module : modules)
		{
			// An empty method list for "Без…" modules gives invokeWhileMatching a module with no
			// Mark to stop at.
			host.addSpi(orders, new ModuleImage(new QNames("", module, module), module.startsWith("Без") ? List.of()
				: List.of(method("Отметить", "Mark", 0, (self, args, process) -> marks.add(module + args.length))), List.of()));
		}
		// The invoker only needs the type, so the holder is a lambda returning the Orders type.
		return () -> orders;
	}

	@Test
	void invokesMethodsOfAHoldersResolvers()
	{
		Product chair = new Product("Стул", 2500);
		assertEquals(2250.0, invoker.invokeFor(chair, DISCOUNT, new Object[] { 10 }));
		assertEquals(2250.0, MethodInvoker.invokeWith(host.resolvers(), chair, DISCOUNT, new Object[] { 10 }));
		// invokeHandler takes a resolver and varargs directly. A method the resolver lacks, such
		// as Mark on a product, yields null rather than an exception.
		assertEquals(2250.0, MethodInvoker.invokeHandler(host.resolvers().findResolver(chair), DISCOUNT, 10));
		assertNull(MethodInvoker.invokeHandler(host.resolvers().findResolver(chair), MARK));
		IG5TypeHolder order = orderWithSpis("Первый", "Второй");
		// invokeAll reaches Mark in every SPI in registration order. The cast passes null as the
		// whole varargs array, yet each Mark still sees length 0, as "Первый0" shows.
		invoker.invokeAll(order, MARK, (Object[]) null);
		assertEquals(List.of("Первый0", "Второй0"), marks);
		// Mark's lambda returns marks.add, which is true, and that becomes the result. Each of
		// these two calls reaches one module, taking marks from 2 to 4 entries.
		assertEquals(true, invoker.invokeFor(order, MARK, null));
		assertEquals(true, MethodInvoker.invokeWith(host.resolvers(), order, MARK, null));
		assertEquals(4, marks.size());
		IG5TypeHolder stranger = orderWithSpis();
		// A type with no SPI gives null from both lookups instead of throwing.
		assertNull(invoker.invokeFor(stranger, DISCOUNT, null));
		assertNull(MethodInvoker.invokeWith(host.resolvers(), stranger, DISCOUNT, null));
	}

	@Test
	void invokesWhileMethodsMatch()
	{
		IG5TypeHolder order = orderWithSpis("Первый", "Второй", "БезМетода", "Четвёртый");
		// With a predicate accepting every method, only the first two modules are called. The run
		// ends at БезМетода, which has no Mark, so Четвёртый is never reached although it has one.
		invoker.invokeWhileMatching(order, method -> true, MARK, (Object[]) null);
		assertEquals(List.of("Первый0", "Второй0"), marks);
		// A predicate rejecting Отметить stops before the first module's call, so marks keeps its
		// two entries.
		invoker.invokeWhileMatching(order, method -> !method.getNames().ru().equals("Отметить"), MARK);
		assertEquals(2, marks.size());
	}

	@Test
	void makesBslExceptionsAndUndefinedValues()
	{
		// The cast relies on the factory creating a BslExecutionException; its type is the
		// BslExecutionExceptionType singleton.
		var failure = (BslExecutionException) BslExecutionExceptionFactory.INSTANCE.newException("Сбой");
		assertEquals("Сбой", failure.getMessage());
		assertSame(BslExecutionExceptionType.INSTANCE, failure.getG5Type());
		assertInstanceOf(IExceptionForEndUser.class, failure);
		assertSame(failure, ((BslExecutionException) BslExecutionExceptionFactory.INSTANCE
			.newExceptionWithCause("Снаружи", failure)).getCause());
		var denied = new NoPermissionBslException("чтение файлов");
		assertEquals("Приложение не обладает разрешением на чтение файлов", denied.getMessage());
		assertSame(NoPermissionBslExceptionType.INSTANCE, denied.getG5Type());
		// orUndefined turns null into the shared Undefined value and returns any other value
		// unchanged.
		assertSame(UndefinedG5Type.VALUE_INSTANCE, NullValues.orUndefined(null));
		assertEquals("Стул", NullValues.orUndefined("Стул"));
	}
}
