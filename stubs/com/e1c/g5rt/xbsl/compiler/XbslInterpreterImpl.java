// Stand-in for the 1C:Element platform type XbslInterpreterImpl.
package com.e1c.g5rt.xbsl.compiler;

import com.e1c.g5rt.utils.common.MutableBoolean;
import com.e1c.g5rt.xbsl.api.IBslInterpreter;
import com.e1c.g5rt.xbsl.api.ILiteralLoader;

import java8.util.function.Supplier;

public final class XbslInterpreterImpl implements IBslInterpreter {

	private final Supplier<XbslCompilerSupplierResult> compilerSupplier;
	private final Supplier<? extends ILiteralLoader> literalLoaderSupplier;

	public XbslInterpreterImpl(Supplier<XbslCompilerSupplierResult> compilerSupplier,
			Supplier<? extends ILiteralLoader> literalLoaderSupplier) {
		this.compilerSupplier = compilerSupplier;
		this.literalLoaderSupplier = literalLoaderSupplier;
	}

	@Override
	public Object evaluate(String expression) {
		Object value = compilerSupplier.get().compileExpression(expression);
		ILiteralLoader loader = literalLoaderSupplier.get();
		return loader.supports(value) ? loader.transformCtValueIntoRt(value, new MutableBoolean()) : value;
	}
}
