// Stand-in for the 1C:Element platform type XbslCompilerSupplierResult.
package com.e1c.g5rt.xbsl.compiler;

import com.e1c.g5rt.appengine.core.bsl.compiletime.api.BslCompileContext;
import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.types.utils.Name;

import java.util.List;

/**
 * Компилятор выражений в контексте компиляции. Без разбора БСЛ: выражение - один идентификатор, имя типа
 * из контекста, иначе имя модуля, таблица которого загружается через контекст.
 */
public final class XbslCompilerSupplierResult {

	private final BslCompileContext context;

	public XbslCompilerSupplierResult(BslCompileContext context) {
		this.context = context;
	}

	public Object compileExpression(String expression) {
		String identifier = expression.trim();
		List<G5TypeSpec> types = context.getTypeLookup().findTypeSpecs(new Name(identifier), null);
		return types.isEmpty() ? context.loadModuleTable(identifier) : types.get(0);
	}
}
