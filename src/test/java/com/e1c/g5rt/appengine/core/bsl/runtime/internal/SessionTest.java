/*
 * Tests the session runtime that the host builds. It covers the process and the services it
 * exposes, debug scopes and their exit reasons, and closing resources registered on the process
 * when the session closes. It also covers reporting leaked resources to a SessionSource delegate,
 * encoding and decoding handler references, presenting values, turning compile-time literals into
 * runtime values, and the interpreter with its restricted compile context. Each test builds its
 * own host, mostly through BslRuntimeHost.shop, so registered resources and event-log scopes start
 * empty in every test.
 */
package com.e1c.g5rt.appengine.core.bsl.runtime.internal;

import static com.e1c.g5rt.example.BslRuntimeHost.PRODUCTS;
import static com.e1c.g5rt.example.BslRuntimeHost.method;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.e1c.g5rt.appengine.core.bsl.compiletime.api.BslCompileContext;
import com.e1c.g5rt.appengine.core.bsl.compiletime.api.BslCompilerFactory;
import com.e1c.g5rt.appengine.core.bsl.runtime.api.DebugSession;
import com.e1c.g5rt.appengine.core.bsl.runtime.api.IBslHandlerEncoder;
import com.e1c.g5rt.appengine.core.bsl.runtime.api.IBslHandlerEncoder.HandlerResolveException;
import com.e1c.g5rt.appengine.core.bsl.runtime.environment.BslExecutionException;
import com.e1c.g5rt.appengine.core.bsl.runtime.spi.NamedDescriptor;
import com.e1c.g5rt.appengine.core.bsl.runtime.spi.SessionSource;
import com.e1c.g5rt.appengine.core.bsl.runtime.spi.TypedValueHandler;
import com.e1c.g5rt.appengine.core.mdd.common.environments.MddEnvironment;
import com.e1c.g5rt.appengine.core.mdd.common.types.CommonTypeService;
import com.e1c.g5rt.appengine.core.mdd.common.value.MddValue;
import com.e1c.g5rt.appengine.core.mdd.model.id.RtMetadataPath;
import com.e1c.g5rt.appengine.core.mdd.model.rtmetadata.IRtMetadata;
import com.e1c.g5rt.appengine.core.rtmetadata.api.IRtMetadataProvider;
import com.e1c.g5rt.appengine.core.rtmetadata.api.RtMetadataSnapshot;
import com.e1c.g5rt.appengine.core.runtime.RuntimeEnvironment;
import com.e1c.g5rt.appengine.core.runtime.api.EventLogScope;
import com.e1c.g5rt.core.debug.IProcessUnderDebug.ExitReason;
import com.e1c.g5rt.core.debug.IRemoteCallerInfo;
import com.e1c.g5rt.example.BslRuntimeHost;
import com.e1c.g5rt.example.BslRuntimeHost.Product;
import com.e1c.g5rt.example.BslRuntimeHost.TempFile;
import com.e1c.g5rt.types.base.UndefinedG5Type;
import com.e1c.g5rt.types.struct.layout.IStructureLayoutExProvider;
import com.e1c.g5rt.types.utils.QNames;
import com.e1c.g5rt.types.vals.IG5AutoCloseable;
import com.e1c.g5rt.types.vals.IG5FuncVal;
import com.e1c.g5rt.utils.common.MutableBoolean;
import com.e1c.g5rt.xbsl.api.IBslProcess;
import com.e1c.g5rt.xbsl.api.IMetaMethod;
import com.e1c.g5rt.xbsl.api.IRuntimeEnvironment;
import com.e1c.g5rt.xbsl.compiler.CompilationException;
import com.e1c.g5rt.xbsl.engine.image.ModuleImage;
import com.e1c.g5rt.xbsl.engine.runtime.RuntimeObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class SessionTest
{
	private final Product chair = new Product("Стул", 2500);

	@Test
	void startsTheSessionsProcessWithItsServices()
	{
		BslRuntimeHost host = BslRuntimeHost.shop(null);
		IBslProcess process = host.debugSession().getProcess();
		// getProcess returns one process on every call, and lifecycle and debugSession are the
		// same object.
		assertSame(process, host.debugSession().getProcess());
		assertSame(host.lifecycle(), host.debugSession());
		assertSame(process.getDebugProxy(), host.session.getDebugProxy());
		// The process exposes session services by class.
		assertInstanceOf(RuntimeEnvironment.class, process.getService(RuntimeEnvironment.class));
		assertInstanceOf(CommonTypeService.class, process.getService(CommonTypeService.class));
		assertSame(host.snapshot, process.getService(RtMetadataSnapshot.class));
		assertInstanceOf(IRtMetadataProvider.class, process.getService(IRtMetadataProvider.class));
		assertInstanceOf(IStructureLayoutExProvider.class, process.getService(IStructureLayoutExProvider.class));
		// ObjectResolutionService is created once per process: two requests return the same
		// instance.
		var objects = assertInstanceOf(ObjectResolutionService.class, process.getService(ObjectResolutionService.class));
		assertSame(objects, process.getService(ObjectResolutionService.class));
		assertSame(process.getEnvironment(), process.getService(IRuntimeEnvironment.class));
		// A class the process offers no service for gives null, not an exception.
		assertNull(process.getService(String.class));
	}

	@Test
	void debugsTheProcessWithinAScope() throws Exception
	{
		BslRuntimeHost host = BslRuntimeHost.shop(null);
		DefaultBslRuntime runtime = (DefaultBslRuntime) host.debugSession();
		IRemoteCallerInfo caller = new IRemoteCallerInfo() {};
		// Opening a scope attaches the caller to the process until the scope is closed; the exit
		// reason starts as NONE.
		DebugSession.DebugScope scope = runtime.openDebugScope(caller);
		assertEquals(ExitReason.NONE, scope.getExitReason());
		// With no BSL method running there is no stack trace, before or after the process is
		// fetched.
		assertNull(runtime.getBslStackTrace());
		IBslProcess process = runtime.getProcess();
		assertSame(caller, process.getRemoteCallerInfo());
		assertNull(runtime.getBslStackTrace());
		host.addSpi(MethodResolverTest.ORDERS, new ModuleImage(new QNames("", "ЗаказыSpi", "OrdersSpi"), List.of(
			method("Стек", "Stack", 0, (self, args, p) -> runtime.getBslStackTrace()),
			method("Сбой", "Fail", 0, (self, args, p) -> { throw new IllegalStateException(); })), List.of()));
		var orders = host.resolvers().findResolver(() -> MethodResolverTest.ORDERS);
		// Read inside a running method, the trace names module, method and a number. СтекВызовов
		// of the products SPI gives 20, and the Orders Стек method gives 0.
		assertEquals("Магазин::ТоварыSpi.СтекВызовов:20", host.resolvers().findResolver(chair).resolveByName("СтекВызовов").invoke());
		assertEquals("ЗаказыSpi.Стек:0", orders.resolveByName("Стек").invoke());
		assertEquals(ExitReason.NONE, scope.getExitReason());
		// A method that throws sets the scope's exit reason to EXCEPTION. The next call that
		// returns normally sets it back to NONE.
		assertThrows(IllegalStateException.class, () -> orders.resolveByName("Сбой").invoke());
		assertEquals(ExitReason.EXCEPTION, scope.getExitReason());
		orders.resolveByName("Стек").invoke();
		assertEquals(ExitReason.NONE, scope.getExitReason());
		scope.close();
		// Closing the scope puts NO_CALLER back on the process.
		assertSame(IRemoteCallerInfo.NO_CALLER, process.getRemoteCallerInfo());
	}

	@Test
	void closesAndReportsResourcesLeftOpen()
	{
		BslRuntimeHost host = BslRuntimeHost.shop(null);
		// ОткрытьФайл of the products SPI returns a TempFile registered on the process, and the
		// test does not close it.
		TempFile file = (TempFile) host.resolvers().findResolver(chair).resolveByName("ОткрытьФайл").invoke();
		// Closing the session closes the file and logs a closed UnclosedResources scope. Its
		// UnclosedResource event describes the resource by class and by the module, method and
		// number that opened it.
		host.session.close();
		assertTrue(file.closed);
		EventLogScope scope = host.eventLog.getScopes().get(0);
		assertEquals("UnclosedResources", scope.getEvent().getName().name());
		assertEquals("UnclosedResource", scope.getEvents().get(0).getName().name());
		assertEquals("Not closed: TempFile [Магазин::ТоварыSpi.ОткрытьФайл:31]", scope.getEvents().get(0).getProperty("Description"));
		assertTrue(scope.isClosed());
	}

	@Test
	void closesUntrackedResourcesSilentlyAndSkipsClosedOnes()
	{
		BslRuntimeHost host = BslRuntimeHost.shop(null);
		IBslProcess process = host.debugSession().getProcess();
		// Silently registered resources are closed with the session but never logged. One removed
		// by unregisterResource stays open, and one that reports itself closed is not closed
		// again.
		TempFile untracked = process.registerResourceSilent(new TempFile());
		TempFile unregistered = process.registerResourceSilent(new TempFile());
		process.unregisterResource(unregistered);
		List<String> closes = new ArrayList<>();
		IG5AutoCloseable closed = new IG5AutoCloseable()
		{
			@Override
			public boolean isClosed()
			{
				return true;
			}

			@Override
			public void close()
			{
				closes.add("closed again");
			}
		};
		process.registerResourceSilent(closed);
		host.session.close();
		assertTrue(untracked.closed);
		assertFalse(unregistered.closed);
		assertEquals(List.of(), closes);
		assertTrue(host.eventLog.getScopes().isEmpty());
	}

	@Test
	void reportsToTheSessionSourceDelegate()
	{
		List<NamedDescriptor> attached = new ArrayList<>();
		// The delegate collects every descriptor attached to its session.
		SessionSource delegate = () -> new SessionSource.Session()
		{
			@Override
			public void attach(NamedDescriptor descriptor)
			{
				attached.add(descriptor);
			}

			@Override
			public void close()
			{
			}
		};
		// With a SessionSource delegate, the leaked resource is attached to the delegate's session
		// as a NamedDescriptor, and the event log stays empty.
		BslRuntimeHost host = BslRuntimeHost.shop(delegate);
		host.resolvers().findResolver(chair).resolveByName("ОткрытьФайл").invoke();
		host.session.close();
		NamedDescriptor file = attached.get(0);
		// Name is the resource class, title the SPI module, description the method, and priority
		// the same 31 seen in the unclosed-resource message.
		assertEquals(List.of("TempFile", "Магазин::ТоварыSpi", "ОткрытьФайл", 31),
			List.of(file.getName(), file.getTitle(), file.getDescription(), file.getPriority()));
		assertTrue(host.eventLog.getScopes().isEmpty());
	}

	@Test
	void encodesDecodesAndInvokesHandlers()
	{
		BslRuntimeHost host = BslRuntimeHost.shop(null);
		List<Object> changes = new ArrayList<>();
		RuntimeObject prices = host.addGlobalModule(new ModuleImage(new QNames("", "Цены", "Prices"), List.of(
			method("ПриИзменении", "OnChange", 0, (self, args, process) -> changes.add(args[0]))), List.of()));
		IMetaMethod onChange = prices.getModuleContext().getMetaObject().getPermanentMetaMethods().get(0);
		IBslHandlerEncoder encoder = host.handlerEncoder();
		// Encoding yields module and method in Russian names. Decoding also accepts the English
		// method name and returns the same module object and method.
		assertEquals("Цены.ПриИзменении", encoder.encode(IG5FuncVal.of(prices, onChange)));
		IG5FuncVal handler = encoder.decode("Цены.OnChange");
		assertSame(prices, handler.getOwner());
		assertSame(onChange, handler.getMethod());
		// invoke passes the given value to the handler as its first argument.
		encoder.invoke(handler, chair);
		assertEquals(List.of(chair), changes);
		// An empty string decodes to null rather than throwing.
		assertNull(encoder.decode(""));
	}

	@Test
	void refusesHandlersOutsideTheGlobalContext()
	{
		IBslHandlerEncoder encoder = BslRuntimeHost.shop(null).handlerEncoder();
		IMetaMethod method = method("Метод", "Method", 0, (self, args, process) -> null);
		// A reference with no owner, or with an owner that is not a singleton such as a product,
		// is refused with a BslExecutionException. The message adds the owner's type when there is
		// one.
		assertEquals("Ожидается ссылка на метод типа-одиночки",
			assertThrows(BslExecutionException.class, () -> encoder.encode(IG5FuncVal.of(null, method))).getMessage());
		assertEquals("Ожидается ссылка на метод типа-одиночки, а получена ссылка на метод типа \"Магазин::Товары\"",
			assertThrows(BslExecutionException.class, () -> encoder.encode(IG5FuncVal.of(chair, method))).getMessage());
		// Names that lead to no method of a global module fail with HandlerResolveException.
		assertThrows(HandlerResolveException.class, () -> encoder.decode("Склад.ПриИзмененииЦены"));
		assertThrows(HandlerResolveException.class, () -> encoder.decode("Уведомления.ПриУдалении"));
	}

	@Test
	void presentsValues()
	{
		var facade = BslRuntimeHost.shop(null).facade();
		// A product is presented by its type name, a number by its digits, and Undefined by an
		// empty string.
		assertEquals("Магазин::Товары", facade.presentation(chair));
		assertEquals("2500", facade.presentation(2500));
		assertEquals("", facade.presentation(UndefinedG5Type.VALUE_INSTANCE));
	}

	record Currency(String code) implements MddValue {}

	record Rate(String currency) implements MddValue {}

	record Metadata(String text) implements IRtMetadata {}

	@Test
	void loadsLiteralsThroughTheirHandlerOrTheTransformer()
	{
		// Built with the plain constructor rather than shop, so only the handler and transformer
		// set here take part.
		BslRuntimeHost host = new BslRuntimeHost(null);
		host.snapshot.put(new RtMetadataPath("Курсы"), new Metadata("курс"));
		// The transformer appends whether it got the host's own snapshot, so "RUBtrue" shows the
		// snapshot is passed through.
		host.valueTransformer = (value, snapshot) -> ((Currency) value).code() + (snapshot == host.snapshot);
		host.valueHandlers.add(new TypedValueHandler<Rate>()
		{
			@Override
			public Class<Rate> getValueClass()
			{
				return Rate.class;
			}

			@Override
			public Object evaluate(IRtMetadataProvider provider, Rate rate, MutableBoolean hasReturn, Object... args)
			{
				// The handler marks that it returns a value. It builds the result from the
				// metadata text read through the provider, the rate's currency and the first extra
				// argument: "курс", " USD" and 1.
				hasReturn.andTrue();
				return provider.<Metadata>getRtMetadata(new RtMetadataPath("Курсы")).text() + " " + rate.currency() + args[0];
			}
		});
		var loader = host.literalLoader();
		// MddValue literals such as Currency are supported; a plain string is not.
		assertTrue(loader.supports(new Currency("RUB")));
		assertFalse(loader.supports("RUB"));
		MutableBoolean handled = new MutableBoolean();
		assertEquals("RUBtrue", loader.transformCtValueIntoRt(new Currency("RUB"), handled));
		// Taking the transformer path also sets the flag to true.
		assertTrue(handled.get());
		assertEquals("курс USD1", loader.transformCtValueIntoRt(new Rate("USD"), new MutableBoolean(), 1));
		// A Currency has no TypedValueHandler and goes to the transformer, which does not accept
		// extra arguments, so this call throws IllegalStateException.
		assertThrows(IllegalStateException.class, () -> loader.transformCtValueIntoRt(new Currency("RUB"), handled, 1));
	}

	@Test
	void evaluatesTypesOfTheSession()
	{
		var interpreter = BslRuntimeHost.shop(null).debugSession().getProcess().getInterpreter();
		// A session type's English name evaluates to the type itself. An unknown name fails to
		// compile with the message shown.
		assertSame(PRODUCTS, interpreter.evaluate("Products"));
		assertEquals("Функционал не доступен в Выполнить/Вычислить",
			assertThrows(CompilationException.class, () -> interpreter.evaluate("Склад")).getMessage());
	}

	@Test
	void evalContextRefusesMetadataAndModules()
	{
		BslRuntimeHost host = BslRuntimeHost.shop(null);
		List<BslCompileContext> contexts = new ArrayList<>();
		// Wraps the default factory so the test can capture the compile context the interpreter
		// creates.
		host.compilerFactory = new BslCompilerFactory()
		{
			@Override
			public com.e1c.g5rt.xbsl.compiler.XbslCompilerSupplierResult createCompiler(BslCompileContext context,
				MddEnvironment environment)
			{
				contexts.add(context);
				return super.createCompiler(context, environment);
			}
		};
		host.debugSession().getProcess().getInterpreter().evaluate("Товары");
		BslCompileContext context = contexts.get(0);
		// The eval context uses the session's language alias and finds types through the session,
		// here Products as the only catalog.
		assertSame(host.session.getLangAlias(), context.getLangAlias());
		assertEquals(List.of(PRODUCTS), context.getTypeLookup().findTypes(BslRuntimeHost.CATALOG).stream().toList());
		// It refuses to add metadata or load module tables, throwing CompilationException, and
		// uses the process's runtime environment as its structure layout provider.
		assertThrows(CompilationException.class, () -> context.addMetadata(new RtMetadataPath("Склад"), new Metadata("")));
		assertThrows(CompilationException.class, () -> context.loadModuleTable("Склад"));
		assertSame(host.debugSession().getProcess().getEnvironment(), context.getStructureLayoutProvider());
	}
}
