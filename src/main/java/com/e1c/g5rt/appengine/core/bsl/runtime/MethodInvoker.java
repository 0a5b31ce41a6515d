/*
 * Runs script methods attached to a type by asking the ResolverRegistry for that type's resolvers,
 * resolving a Term against the arguments to a BslMethod, and invoking it. invokeFor and invokeWith
 * use only the first resolver. invokeAll tries each resolver in order. invokeWhileMatching halts
 * at the first miss. A null args array becomes EMPTY_ARGS before resolution.
 */
package com.e1c.g5rt.appengine.core.bsl.runtime;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.appengine.core.bsl.runtime.api.BslMethod;
import com.e1c.g5rt.appengine.core.bsl.runtime.api.MethodResolver;
import com.e1c.g5rt.appengine.core.bsl.runtime.api.ResolverRegistry;
import com.e1c.g5rt.types.vals.IG5TypeHolder;
import com.e1c.g5rt.utils.common.Predicate;
import com.e1c.g5rt.utils.common.Term;

import dagger.Lazy;

import java.util.List;

public abstract class MethodInvoker {

	/**
	 * The registry is obtained through get() inside each method rather than in the constructor, so
	 * it is only looked up when first used.
	 */
	protected final Lazy<ResolverRegistry> handlers;

	public MethodInvoker(Lazy<ResolverRegistry> handlers) {
		this.handlers = handlers;
	}

	@Nullable
	public Object invokeFor(IG5TypeHolder typeHolder, Term term, Object[] args) {
		List<MethodResolver> resolvers = handlers.get().findResolvers(typeHolder);
		if (resolvers.isEmpty()) {
			return null;
		}
		// Only the first resolver is consulted. Null comes back both when no resolver exists and
		// when it has no matching method, so callers cannot tell these cases apart.
		return invokeHandler(resolvers.get(0), term, args);
	}

	@Nullable
	public static Object invokeWith(ResolverRegistry handlers, IG5TypeHolder typeHolder, Term term, Object[] args) {
		List<MethodResolver> resolvers = handlers.findResolvers(typeHolder);
		if (resolvers.isEmpty()) {
			return null;
		}
		return invokeHandler(resolvers.get(0), term, args);
	}

	public void invokeAll(IG5TypeHolder typeHolder, Term term, Object... args) {
		List<MethodResolver> resolvers = handlers.get().findResolvers(typeHolder);
		for (MethodResolver resolver : resolvers) {
			invokeHandler(resolver, term, args);
		}
	}

	/**
	 * The walk stops entirely, rather than skipping ahead, at the first resolver with no method
	 * for the term or whose method the filter rejects. For example, with resolvers A, B and C
	 * where B is rejected, A runs and C never does.
	 */
	protected void invokeWhileMatching(IG5TypeHolder typeHolder, Predicate<BslMethod> handlerFilter, Term term, Object... args) {
		if (args == null) {
			args = EMPTY_ARGS;
		}
		List<MethodResolver> resolvers = handlers.get().findResolvers(typeHolder);
		for (MethodResolver resolver : resolvers) {
			BslMethod method = resolver.resolveTerm(term, args);
			if (method == null || !handlerFilter.test(method)) {
				return;
			}
			method.invoke(args);
		}
	}

	public static final Object[] EMPTY_ARGS = new Object[0];

	@Nullable
	public static Object invokeHandler(MethodResolver resolver, Term term, Object... args) {
		// Null is normalized here, so invokeAll's args also reach resolveTerm and invoke as a real
		// array.
		if (args == null) {
			args = EMPTY_ARGS;
		}
		BslMethod method = resolver.resolveTerm(term, args);
		if (method == null) {
			return null;
		}
		return method.invoke(args);
	}
}
