/*
 * Adapts one bound RuntimeObject to the MethodResolver contract. Names are looked up in the
 * object's meta object, and argument values are mapped to runtime types through the process
 * environment. MethodOverloadResolver then picks one overload, which is returned as a
 * BslMethodImpl bound to the same runtime object and process. Instance-aware lookups pass the
 * runtime object to findMetaMethod, static ones use findStaticMetaMethod, and the term variants
 * try ru() names before en() names.
 */
package com.e1c.g5rt.appengine.core.bsl.runtime.internal;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.appengine.core.bsl.runtime.api.BslMethod;
import com.e1c.g5rt.appengine.core.bsl.runtime.api.MethodResolver;
import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.types.utils.Name;
import com.e1c.g5rt.types.utils.QNames;
import com.e1c.g5rt.types.utils.VisibilityScope;
import com.e1c.g5rt.types.vals.G5Annotation;
import com.e1c.g5rt.utils.common.G5Preconditions;
import com.e1c.g5rt.utils.common.Term;
import com.e1c.g5rt.xbsl.api.IBslProcess;
import com.e1c.g5rt.xbsl.api.ICompileTimeMetaMethod;
import com.e1c.g5rt.xbsl.api.IMetaMethod;
import com.e1c.g5rt.xbsl.api.IMetaObject;
import com.e1c.g5rt.xbsl.engine.runtime.MethodMatch;
import com.e1c.g5rt.xbsl.engine.runtime.MethodOverloadResolver;
import com.e1c.g5rt.xbsl.engine.runtime.RuntimeObject;
import com.google.common.collect.Iterables;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;

final class MethodResolverImpl
	implements
	MethodResolver
{
	@Nullable
	private final IG5Type holderType;
	private final RuntimeObject runtimeObject;
	private final IBslProcess process;

	MethodResolverImpl(RuntimeObject runtimeObject, @Nullable IG5Type holderType, IBslProcess process)
	{
		this.runtimeObject = G5Preconditions.checkArgumentNotNull(runtimeObject);
		this.process = G5Preconditions.checkArgumentNotNull(process);
		this.holderType = holderType;
	}

	@Override
	public int indexOf(String methodName)
	{
		// Takes the first permanent meta method with that name and returns its position in the
		// permanent method list. When there is no match, null is searched for instead, which
		// yields -1 unless the list holds a null element.
		return this.getMetaObject().getPermanentMetaMethods().indexOf(Iterables.getFirst(this.getMetaObject().findPermanentMetaMethod(new Name(methodName)), null));
	}

	@Override
	@Nullable
	public BslMethod resolveByName(String methodName, Object... params)
	{
		return this.resolveMethod(this.getMetaObject().findMetaMethod(this.runtimeObject, new Name(methodName)), params);
	}

	@Override
	public BslMethod tryResolveByName(String nativeName, Object... params)
	{
		return this.resolveMethod(this.getMetaObject().findStaticMetaMethod(new Name(nativeName)), params);
	}

	@Override
	@Nullable
	public BslMethod resolveTerm(Term term, Object... params)
	{
		// The en() name is tried only when no overload under the ru() name matches the argument
		// types.
		BslMethod bslMethod = this.resolveMethod(this.getMetaObject().findMetaMethod(this.runtimeObject, new Name(term.ru())), params);
		if (bslMethod != null)
		{
			return bslMethod;
		}
		return this.resolveMethod(this.getMetaObject().findMetaMethod(this.runtimeObject, new Name(term.en())), params);
	}

	@Override
	public BslMethod tryResolveTerm(Term term, Object... params)
	{
		BslMethod bslMethod = this.resolveMethod(this.getMetaObject().findStaticMetaMethod(new Name(term.ru())), params);
		if (bslMethod != null)
		{
			return bslMethod;
		}
		return this.resolveMethod(this.getMetaObject().findStaticMetaMethod(new Name(term.en())), params);
	}

	@Override
	public QNames getNames()
	{
		return this.runtimeObject.getModuleContext().getModuleName().tryGetQNames();
	}

	@Override
	public RuntimeObject getRuntime()
	{
		return this.runtimeObject;
	}

	@Nullable
	private BslMethod resolveMethod(Collection<? extends IMetaMethod> metaMethods, Object[] args)
	{
		// Arguments are matched by the runtime type the process environment reports for each
		// value, kept in call order; for example two arguments give a two-element type array.
		IG5Type[] types = new IG5Type[args.length];
		for (int i = 0; i < args.length; ++i)
		{
			types[i] = this.process.getEnvironment().getType(args[i]);
		}
		MethodMatch match = MethodOverloadResolver.resolve(this.holderType, this.getMetaObject(), metaMethods, Collections.emptyList(), MethodOverloadResolver.ArgumentTypes.of(types));
		// Returns null instead of throwing, so callers of the resolve and tryResolve methods must
		// handle a missing method.
		if (match.isNotFound())
		{
			return null;
		}
		if (match.isSingle())
		{
			return new BslMethodImpl(Iterables.getOnlyElement(match.getOnlyCandidates()));
		}
		// With several candidates, the first element of the best match is taken.
		return new BslMethodImpl(match.getBest().first());
	}

	private IMetaObject getMetaObject()
	{
		return this.runtimeObject.getModuleContext().getMetaObject();
	}

	/**
	 * Being an inner class, each instance reads runtimeObject and process from the resolver that
	 * created it.
	 */
	public final class BslMethodImpl
		implements
		BslMethod
	{
		private final IMetaMethod metaMethod;

		private BslMethodImpl(IMetaMethod metaMethod)
		{
			this.metaMethod = metaMethod;
		}

		@Override
		public Object invoke(Object... params)
		{
			// Invocation always targets the outer resolver's runtime object and process, and
			// params are passed through unchanged.
			return this.metaMethod.invoke(MethodResolverImpl.this.runtimeObject, params, MethodResolverImpl.this.process);
		}

		@Override
		public QNames getNames()
		{
			return this.metaMethod.getQNames();
		}

		@Override
		public VisibilityScope getVisibility()
		{
			return this.metaMethod.getVisibilityScope();
		}

		@Override
		public ICompileTimeMetaMethod getMetaMethod()
		{
			return this.metaMethod;
		}

		public Set<G5Annotation> getAnnotations()
		{
			return this.metaMethod.getAnnotations();
		}
	}
}
