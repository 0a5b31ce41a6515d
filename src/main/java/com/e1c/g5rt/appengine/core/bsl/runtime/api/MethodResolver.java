/*
 * Looks up a BslMethod by name or by Term, taking the call arguments into account. It also reports
 * the resolver's names and runtime. indexOf maps a name to an int. Every lookup method may return
 * null.
 */
package com.e1c.g5rt.appengine.core.bsl.runtime.api;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.types.utils.QNames;
import com.e1c.g5rt.utils.common.Term;
import com.e1c.g5rt.xbsl.engine.runtime.BslRuntime;

public interface MethodResolver {

	int indexOf(String name);

	@Nullable
	BslMethod resolveByName(String name, Object... args);

	@Nullable
	BslMethod tryResolveByName(String name, Object... args);

	@Nullable
	BslMethod resolveTerm(Term term, Object... args);

	@Nullable
	BslMethod tryResolveTerm(Term term, Object... args);

	QNames getNames();

	BslRuntime getRuntime();
}
