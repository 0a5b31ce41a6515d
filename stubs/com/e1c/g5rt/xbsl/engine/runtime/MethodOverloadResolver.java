// Stand-in for the 1C:Element platform type MethodOverloadResolver.
package com.e1c.g5rt.xbsl.engine.runtime;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.xbsl.api.IMetaMethod;
import com.e1c.g5rt.xbsl.api.IMetaObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Выбор перегрузки: кандидаты с тем же числом параметров, типы которых принимают типы аргументов; лучший -
 * первый с точным совпадением типов, иначе первый кандидат.
 */
public final class MethodOverloadResolver {

	private MethodOverloadResolver() {}

	public static MethodMatch resolve(@Nullable IG5Type holderType, IMetaObject metaObject,
			Collection<? extends IMetaMethod> methods, List<?> namedArguments, ArgumentTypes argumentTypes) {
		List<IMetaMethod> candidates = new ArrayList<>();
		IMetaMethod exact = null;
		for (IMetaMethod method : methods) {
			IG5Type[] parameters = ((BslMetaMethod) method).getMethodInfo().parameterTypes();
			if (parameters.length != argumentTypes.types.length) {
				continue;
			}
			boolean accepts = true;
			boolean same = true;
			for (int i = 0; i < parameters.length; i++) {
				same &= argumentTypes.types[i].equals(parameters[i]);
				accepts &= parameters[i] == null || argumentTypes.types[i].equals(parameters[i]);
			}
			if (accepts) {
				candidates.add(method);
				if (same && exact == null) {
					exact = method;
				}
			}
		}
		return new MethodMatch(candidates, exact != null || candidates.isEmpty() ? exact : candidates.get(0));
	}

	public static final class ArgumentTypes {

		private final IG5Type[] types;

		private ArgumentTypes(IG5Type[] types) {
			this.types = types;
		}

		public static ArgumentTypes of(IG5Type... types) {
			return new ArgumentTypes(types);
		}
	}
}
