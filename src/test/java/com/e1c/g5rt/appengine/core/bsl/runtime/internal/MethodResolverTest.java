/*
 * Tests the method resolvers that ResolverRegistry builds from SPI modules. It covers finding a
 * resolver by value, data type or type spec, resolving methods by name and by Russian or English
 * term, choosing an overload by argument types, and caching compiled SPI entries per type and
 * environment. ordersResolver registers one SPI module with the given methods on the Orders
 * catalog type and returns its resolver, so each test sees only the methods it supplies. Products
 * comes from the shop host with its SPI already in place.
 */
package com.e1c.g5rt.appengine.core.bsl.runtime.internal;

import static com.e1c.g5rt.example.BslRuntimeHost.CATALOG;
import static com.e1c.g5rt.example.BslRuntimeHost.PRODUCTS;
import static com.e1c.g5rt.example.BslRuntimeHost.PRODUCTS_SPI;
import static com.e1c.g5rt.example.BslRuntimeHost.SERVER;
import static com.e1c.g5rt.example.BslRuntimeHost.method;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.e1c.g5rt.appengine.core.bsl.runtime.api.BslMethod;
import com.e1c.g5rt.appengine.core.bsl.runtime.api.MethodResolver;
import com.e1c.g5rt.appengine.core.bsl.runtime.api.ResolverRegistry;
import com.e1c.g5rt.appengine.core.mdd.common.environments.MddEnvironment;
import com.e1c.g5rt.appengine.core.mdd.common.types.MddDataType;
import com.e1c.g5rt.appengine.core.mdd.common.types.MddType;
import com.e1c.g5rt.example.BslRuntimeHost;
import com.e1c.g5rt.example.BslRuntimeHost.Product;
import com.e1c.g5rt.types.G5Types;
import com.e1c.g5rt.types.utils.QNames;
import com.e1c.g5rt.types.utils.VisibilityScope;
import com.e1c.g5rt.types.vals.G5Annotation;
import com.e1c.g5rt.utils.common.Term;
import com.e1c.g5rt.xbsl.engine.image.ModuleImage;
import com.e1c.g5rt.xbsl.engine.runtime.BslMetaMethod;

import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

class MethodResolverTest
{
	/**
	 * Package-visible so SessionTest can add an SPI to the same type.
	 */
	static final MddType ORDERS = new MddType(CATALOG, new QNames("Магазин", "Заказы", "Orders"));

	private final BslRuntimeHost host = BslRuntimeHost.shop(null);
	private final Product chair = new Product("Стул", 2500);

	private MethodResolver ordersResolver(BslMetaMethod... methods)
	{
		host.addSpi(ORDERS, new ModuleImage(new QNames("", "ЗаказыSpi", "OrdersSpi"), List.of(methods), List.of()));
		// findResolver throws once a type has two SPI modules, so this helper can be used only
		// once per host.
		return host.resolvers().findResolver(new MddDataType(ORDERS));
	}

	@Test
	void callsSpiModuleMethodsOfAType()
	{
		ResolverRegistry registry = host.resolvers();
		MethodResolver resolver = registry.findResolver(chair);
		// A resolver's names are its SPI module's names. All three lookups for Products, by value,
		// data type and spec, reach the same SPI.
		assertEquals(PRODUCTS_SPI, resolver.getNames());
		assertEquals(PRODUCTS_SPI, registry.findResolver(new MddDataType(PRODUCTS)).getNames());
		assertEquals(PRODUCTS_SPI, registry.findResolvers(PRODUCTS).get(0).getNames());
		BslMethod method = resolver.resolveByName("ЦенаСоСкидкой", 10);
		// The chair costs 2500, and DiscountPrice with 10 gives 2250.0, which is 10 percent less.
		assertEquals(2250.0, method.invoke(10));
		assertEquals("DiscountPrice", method.getNames().en());
		assertEquals(VisibilityScope.GLOBAL, method.getVisibility());
		assertEquals(Set.of(), method.getAnnotations());
		// indexOf accepts Russian or English names and returns the method's position in the
		// module: ЦенаСоСкидкой is 0 and OpenFile is 2. An unknown name gives -1.
		assertEquals(0, resolver.indexOf("ЦенаСоСкидкой"));
		assertEquals(2, resolver.indexOf("OpenFile"));
		assertEquals(-1, resolver.indexOf("Нет"));
		// The first compiled entry for Products in SERVER carries the SPI module name.
		assertEquals(PRODUCTS_SPI, host.metaMethods().getMetaMethods(PRODUCTS, SERVER).get(0).getModuleName().tryGetQNames());
	}

	@Test
	void findsNoResolverOrRefusesSeveral()
	{
		// Orders has no SPI yet, so findResolver gives null and findResolvers gives an empty list.
		assertNull(host.resolvers().findResolver(() -> ORDERS));
		assertTrue(host.resolvers().findResolvers(new MddDataType(ORDERS)).isEmpty());
		host.addSpi(PRODUCTS, new ModuleImage(new QNames("", "ТоварыЕщёSpi", "MoreProductsSpi"), List.of(), List.of()));
		assertEquals(2, host.resolvers().findResolvers(chair).size());
		// With two SPI modules on Products, findResolvers lists both, while findResolver refuses
		// to choose and throws IllegalArgumentException.
		assertThrows(IllegalArgumentException.class, () -> host.resolvers().findResolver(chair));
		assertThrows(IllegalArgumentException.class, () -> host.resolvers().findResolver(new MddDataType(PRODUCTS)));
	}

	@Test
	void resolvesTermsByRussianThenEnglishNames()
	{
		MethodResolver resolver = ordersResolver(
			method("Всего", "Total", 0, (self, args, process) -> "всего"),
			method("Итог", "Sum", 0, (self, args, process) -> "итог"),
			new BslMetaMethod(new QNames("", "Создать", "Create"), VisibilityScope.PROJECT,
				Set.of(new G5Annotation("Конструктор")), new BslMetaMethod.MethodInfo(true, 0), (self, args, p) -> "создан"));
		// The Russian name is tried first, so Итог wins over the English Total that belongs to
		// Всего. Only when the Russian name matches nothing is the English one used.
		assertEquals("итог", resolver.resolveTerm(new Term("Итог", "Total")).invoke());
		assertEquals("всего", resolver.resolveTerm(new Term("Нет", "Total")).invoke());
		assertNull(resolver.resolveTerm(new Term("Нет", "None")));
		// resolveByName and tryResolveByName find different methods here. The first misses the
		// annotated PROJECT-scope Создать. The second misses the plain Итог but finds Создать by
		// its English name.
		assertNull(resolver.resolveByName("Создать"));
		assertNull(resolver.tryResolveByName("Итог"));
		BslMethod create = resolver.tryResolveByName("Create");
		assertEquals("создан", create.invoke());
		assertEquals(Set.of(new G5Annotation("Конструктор")), create.getAnnotations());
		assertEquals("создан", resolver.tryResolveTerm(new Term("Нет", "Create")).invoke());
	}

	@Test
	void choosesTheOverloadByArgumentTypes()
	{
		MethodResolver resolver = ordersResolver(
			method("Цена", "Price", 0, (self, args, process) -> "любой", (com.e1c.g5rt.types.IG5Type) null),
			method("Цена", "Price", 0, (self, args, process) -> "число", G5Types.NUMBER),
			method("Цена", "Price", 0, (self, args, process) -> "строка", G5Types.STRING));
		// The overload whose declared argument type matches wins. A boolean matches neither NUMBER
		// nor STRING and falls to the overload declared with a null type. Two arguments match no
		// overload, which gives null.
		assertEquals("число", resolver.resolveByName("Цена", 5).invoke(5));
		assertEquals("строка", resolver.resolveByName("Цена", "5").invoke("5"));
		assertEquals("любой", resolver.resolveByName("Цена", true).invoke(true));
		assertNull(resolver.resolveByName("Цена", 1, 2));
	}

	@Test
	void compilesSpiEntriesOncePerTypeAndEnvironment()
	{
		var entries = host.metaMethods().getMetaMethods(PRODUCTS, SERVER);
		// The same list instance comes back for the same type and environment, while another
		// environment gets its own entry objects.
		assertSame(entries, host.metaMethods().getMetaMethods(PRODUCTS, SERVER));
		assertNotSame(entries.get(0), host.metaMethods().getMetaMethods(PRODUCTS, new MddEnvironment("Client")).get(0));
		// A type with no SPI gives an empty list.
		assertTrue(host.metaMethods().getMetaMethods(ORDERS, SERVER).isEmpty());
	}
}
