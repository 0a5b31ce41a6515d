// Stand-in for the 1C:Element platform type MddTypesProvider.
package com.e1c.g5rt.appengine.core.mdd.common.types.providers;

import com.e1c.g5rt.appengine.core.mdd.common.types.MddType;
import com.e1c.g5rt.appengine.core.mdd.common.types.MddTypeQuery;
import com.e1c.g5rt.types.utils.Name;
import com.e1c.g5rt.types.utils.QName;
import com.e1c.g5rt.utils.common.LangAlias;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Типы метаданных приложения в памяти. */
public class MddTypesProvider {

	private final List<MddType> types = new ArrayList<>();

	public void add(MddType type) {
		types.add(type);
	}

	public List<MddType> findTypes(Name name) {
		List<MddType> found = new ArrayList<>();
		for (MddType type : types) {
			if (type.getQNames().matches(name)) {
				found.add(type);
			}
		}
		return found;
	}

	public List<?> findTypes(QName name, TypeQueryOptions options) {
		List<MddType> found = findTypes(new Name(name.name()));
		found.removeIf(type -> !type.getQNames().getNamespace(LangAlias.DEFAULT).equals(name.namespace()));
		return found;
	}

	@SuppressWarnings("unchecked")
	public <T extends MddType> Set<T> findTypes(MddTypeQuery<T> query) {
		Set<T> found = new LinkedHashSet<>();
		for (MddType type : types) {
			if (type.getTypeClass() == query) {
				found.add((T) type);
			}
		}
		return found;
	}
}
