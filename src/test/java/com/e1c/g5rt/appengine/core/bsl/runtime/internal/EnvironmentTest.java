/*
 * Tests BslRuntimeEnvironment as taken from the shop host's debug-session process. It covers how
 * types and meta-objects are resolved from registered MetaObjectResolvers, runtime extensions
 * bound to a type spec or to a type class, SPI modules, compiled module types and structure
 * layouts. It also covers exception wrapping, the rule that a module type needs exactly one owner
 * type, and iteration through IterableMetaObject. Most tests add their contributions to the host
 * first and then call environment() to read the result.
 */
package com.e1c.g5rt.appengine.core.bsl.runtime.internal;

import static com.e1c.g5rt.example.BslRuntimeHost.CATALOG;
import static com.e1c.g5rt.example.BslRuntimeHost.PRODUCTS;
import static com.e1c.g5rt.example.BslRuntimeHost.method;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.e1c.g5rt.appengine.core.bsl.compiletime.api.CompiledModule;
import com.e1c.g5rt.appengine.core.bsl.compiletime.environment.EnvironmentMetaObject;
import com.e1c.g5rt.appengine.core.bsl.compiletime.environment.EnvironmentTypes;
import com.e1c.g5rt.appengine.core.bsl.compiletime.util.MetaObjectDescriptor;
import com.e1c.g5rt.appengine.core.bsl.runtime.extensions.RuntimeExtension;
import com.e1c.g5rt.appengine.core.bsl.runtime.spi.MetaObjectResolver;
import com.e1c.g5rt.appengine.core.bsl.runtime.util.IterableMetaObject;
import com.e1c.g5rt.appengine.core.mdd.common.types.MddType;
import com.e1c.g5rt.appengine.core.mdd.common.types.MddTypeHolder;
import com.e1c.g5rt.example.BslRuntimeHost;
import com.e1c.g5rt.example.BslRuntimeHost.Product;
import com.e1c.g5rt.example.BslRuntimeHost.TempFile;
import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.types.collections.iface.IG5Iterable;
import com.e1c.g5rt.types.struct.IG5StructuralType;
import com.e1c.g5rt.types.struct.layout.IStructureLayoutEx;
import com.e1c.g5rt.types.utils.Name;
import com.e1c.g5rt.types.utils.QNames;
import com.e1c.g5rt.types.utils.VisibilityScope;
import com.e1c.g5rt.xbsl.api.BslException;
import com.e1c.g5rt.xbsl.api.IBslProcess;
import com.e1c.g5rt.xbsl.api.ICompileEnvironment;
import com.e1c.g5rt.xbsl.api.IMetaMethod;
import com.e1c.g5rt.xbsl.api.IMetaObject;
import com.e1c.g5rt.xbsl.api.extensions.MetaObjectExtension;
import com.e1c.g5rt.xbsl.engine.image.ModuleImage;
import com.e1c.g5rt.xbsl.engine.image.TypeImage;
import com.e1c.g5rt.xbsl.engine.runtime.BslCompiledObjectType;
import com.e1c.g5rt.xbsl.engine.runtime.BslMetaMethod;
import com.e1c.g5rt.xbsl.engine.runtime.BslStructureType;
import com.e1c.g5rt.xbsl.engine.runtime.CompiledObjectMetaObject;
import com.e1c.g5rt.xbsl.engine.runtime.StructuralMetaObject;
import com.e1c.g5rt.xbsl.utils.runtime.RuntimeMetaObject;

import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import com.google.common.collect.ImmutableList;

class EnvironmentTest
{
	/**
	 * Lambda types like this one are compared only by identity in the assertions.
	 */
	private static final IG5Type FILE = alias -> "Файл";
	private static final BslStructureType LINE = new BslStructureType(new QNames("Магазин", "Товары.Строка", "Products.Line"));
	private static final BslCompiledObjectType CART = new BslCompiledObjectType(new QNames("Магазин", "Товары.Корзина", "Products.Cart"));

	private final BslRuntimeHost host = BslRuntimeHost.shop(null);
	private final Product chair = new Product("Стул", 2500);
	/**
	 * Returns self.getHolder(), so calling it shows which value, if any, the method was bound to.
	 */
	private final BslMetaMethod owner = new BslMetaMethod(new QNames("", "Владелец", "Owner"), VisibilityScope.GLOBAL, Set.of(),
		new BslMetaMethod.MethodInfo(true, 0), (self, args, process) -> self.getHolder());

	private BslRuntimeEnvironment environment()
	{
		// Reached through the process so the test sees the instance the session actually uses; the
		// cast assumes the default BslRuntimeEnvironment.
		return (BslRuntimeEnvironment) process().getEnvironment();
	}

	private IBslProcess process()
	{
		return host.debugSession().getProcess();
	}

	private static List<String> names(IMetaObject metaObject)
	{
		return metaObject.getPermanentMetaMethods().stream().map(method -> method.getQNames().ru()).toList();
	}

	private static MetaObjectExtension extension(IMetaMethod method)
	{
		return new MetaObjectExtension(List.of(), List.of(), List.of(method), List.of());
	}

	private void addResolver(MetaObjectResolver resolver)
	{
		// The factory ignores the environment and dependencies it receives and hands back the same
		// resolver every time.
		host.metaObjectFactories.add((environment, dependencies) -> resolver);
	}

	@Test
	void buildsTheRuntimeEnvironmentOfTheSession()
	{
		// Resolves no meta-objects. Its only effect is to report FILE as the type of TempFile
		// values that are otherwise unsupported.
		addResolver(new MetaObjectResolver()
		{
			@Override
			public IMetaObject resolveMetaObject(G5TypeSpec type, ICompileEnvironment env)
			{
				return null;
			}

			@Override
			public IG5Type getUnsupportedMetaObject(Object value)
			{
				return value instanceof TempFile ? FILE : null;
			}
		});
		// The extension adds the method Скидка to the PRODUCTS spec.
		host.extensions.add(new RuntimeExtension(extension(method("Скидка", "Discount", 0, (self, args, p) -> 10)), PRODUCTS) {});
		BslRuntimeEnvironment environment = environment();
		assertSame(environment, process().getEnvironment());
		// A Product gets its catalog type directly. A TempFile falls back to the type the resolver
		// reports for unsupported values.
		assertSame(PRODUCTS, environment.getType(chair));
		assertSame(FILE, environment.getType(new TempFile()));
		IMetaObject products = environment.getMetaObject(PRODUCTS);
		// The extension's Скидка comes first, followed by the three methods of the products SPI
		// module in module order.
		assertEquals(List.of("Скидка", "ЦенаСоСкидкой", "СтекВызовов", "ОткрытьФайл"), names(products));
		IMetaMethod discountPrice = products.findPermanentMetaMethod(new Name("DiscountPrice")).get(0);
		assertEquals(2250.0, discountPrice.invoke(chair, new Object[] { 10 }, process()));
		// Seen through the meta-object, the SPI method has PROJECT visibility. MethodResolverTest
		// sees GLOBAL for the same method through its BslMethod.
		assertEquals(VisibilityScope.PROJECT, discountPrice.getVisibilityScope());
		// A second lookup returns the same meta-object instance.
		assertSame(products, environment.getMetaObject(PRODUCTS));
		// findMetaObject lists only the extension method, without the SPI methods that
		// getMetaObject adds.
		assertEquals(List.of("Скидка"), names(environment.findMetaObject(PRODUCTS)));
	}

	@Test
	void bindsExtensionMethodsToTheValueOrToTheType()
	{
		host.addSpi(PRODUCTS, new ModuleImage(new QNames("", "ВладельцыSpi", "OwnersSpi"), List.of(owner,
			method("ЭтотТовар", "ThisProduct", 0, (self, args, process) -> self.getHolder())), List.of()));
		IMetaObject products = environment().getMetaObject(PRODUCTS);
		// A permanent SPI method invoked on a product sees that product as its holder.
		assertSame(chair, products.findPermanentMetaMethod(new Name("ЭтотТовар")).get(0).invoke(chair, new Object[0], process()));
		// The first static method, bound to the type rather than a value, reports no holder even
		// when invoked with an MddTypeHolder.
		assertNull(products.getStaticMetaMethods().get(0).invoke(new MddTypeHolder(PRODUCTS), new Object[0], process()));
	}

	@Test
	void mergesExtensionsBySpecAndByTypeClass()
	{
		MddType orders = new MddType(CATALOG, new QNames("Магазин", "Заказы", "Orders"));
		host.extensions.add(new RuntimeExtension(extension(method("ПоТипу", "BySpec", 0, (self, args, p) -> null)), PRODUCTS) {});
		host.extensions.add(new RuntimeExtension(extension(method("ПоКлассу", "ByClass", 0, (self, args, p) -> null)), CATALOG) {});
		// Products gets both the extension bound to its own spec and the one bound to its CATALOG
		// class, spec first. Orders, another catalog, gets only the class-level one.
		assertEquals(List.of("ПоТипу", "ПоКлассу"), names(environment().findMetaObject(PRODUCTS)));
		assertEquals(List.of("ПоКлассу"), names(environment().findMetaObject(orders)));
	}

	@Test
	void wrapsExceptionsByContributionsFirst()
	{
		BslException denied = new BslException("Нет доступа") {
			@Override
			public IG5Type getG5Type()
			{
				return FILE;
			}
		};
		addResolver(new MetaObjectResolver()
		{
			@Override
			public IMetaObject resolveMetaObject(G5TypeSpec type, ICompileEnvironment env)
			{
				return null;
			}

			@Override
			public BslException wrapException(RuntimeException e, IBslProcess p)
			{
				// Returns null for anything else, leaving the environment to wrap the exception
				// itself.
				return e instanceof SecurityException ? denied : null;
			}
		});
		// A contribution's wrapper result is returned as is.
		assertSame(denied, environment().wrapException(new SecurityException(), process()));
		IllegalStateException failure = new IllegalStateException("Сбой");
		// When no contribution wraps it, the environment builds its own BslException with the
		// original as cause.
		assertSame(failure, environment().wrapException(failure, process()).getCause());
		// An exception that is already a BslException comes back unchanged.
		assertSame(denied, environment().wrapException(denied, process()));
	}

	@Test
	void resolvesMetaObjectsOfSpiContributions()
	{
		// Registers a compiled module on Products that declares the structure type LINE and the
		// compiled object type CART, with owner as CART's method.
		host.modules.addModule(PRODUCTS, new CompiledModule(new ModuleImage(new QNames("Магазин", "ТоварыТипы", "ProductTypes"),
			List.of(), List.of(new TypeImage(LINE, List.of()), new TypeImage(CART, List.of(owner))))));
		IG5StructuralType point = alias -> "Точка";
		IStructureLayoutEx layout = new IStructureLayoutEx() {};
		host.layouts.put(point, layout);
		BslRuntimeEnvironment environment = environment();
		// The ENVIRONMENT type resolves to the built-in environment meta-object.
		assertInstanceOf(EnvironmentMetaObject.class, environment.getMetaObject(EnvironmentTypes.ENVIRONMENT));
		assertSame(LINE, ((RuntimeMetaObject<?>) environment.getMetaObject(LINE)).getTypeSpec());
		assertEquals(List.of(owner), assertInstanceOf(CompiledObjectMetaObject.class, environment.getMetaObject(CART))
			.getPermanentMetaMethods());
		// A structural type resolves to a StructuralMetaObject carrying the layout registered for
		// it in host.layouts.
		assertSame(layout, assertInstanceOf(StructuralMetaObject.class, environment.getMetaObject(point)).getLayout());
	}

	@Test
	void requiresTheOwnerTypeOfAModuleTypeExactlyOnce()
	{
		BslRuntimeEnvironment environment = environment();
		// Склад, the prefix of Stock.Cell, names no type the host knows, so no owner is found and
		// the lookup throws.
		assertThrows(IllegalStateException.class,
			() -> environment.getMetaObject(new BslStructureType(new QNames("Магазин", "Склад.Ячейка", "Stock.Cell"))));
		assertThrows(IllegalStateException.class, () -> environment.getMetaObject(LINE));
		// After a second catalog type with the same names as Products is added, the lookup for
		// LINE still throws, so two candidate owners are refused as well.
		host.types.add(new MddType(CATALOG, PRODUCTS.getQNames()));
		assertThrows(IllegalStateException.class, () -> environment.getMetaObject(LINE));
	}

	@Test
	void iteratesValuesOfIterableMetaObjects()
	{
		// The boolean decides whether the descriptor is iterable. Constructing the meta-object
		// stores it in the descriptor, as getMetaObject then shows.
		MetaObjectDescriptor<G5TypeSpec, Object> iterable = new MetaObjectDescriptor<>(PRODUCTS, true);
		var metaObject = new IterableMetaObject<G5TypeSpec, Object, Object>(iterable) {};
		assertSame(metaObject, iterable.getMetaObject());
		IG5Iterable<String> value = () -> List.of("Стул", "Стол").iterator();
		// The iterator yields the value's elements in their order.
		assertEquals(List.of("Стул", "Стол"), ImmutableList.copyOf(metaObject.iterator(value)));
		// For a descriptor created with false, iterator returns null rather than an iterator.
		assertNull(new IterableMetaObject<G5TypeSpec, Object, Object>(new MetaObjectDescriptor<>(PRODUCTS, false)) {}
			.iterator(value));
	}
}
