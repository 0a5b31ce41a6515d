// Stand-in for the 1C:Element platform type BslCompilerFactory.
package com.e1c.g5rt.appengine.core.bsl.compiletime.api;

import com.e1c.g5rt.appengine.core.mdd.common.environments.MddEnvironment;
import com.e1c.g5rt.xbsl.compiler.XbslCompilerSupplierResult;

public class BslCompilerFactory {

	public XbslCompilerSupplierResult createCompiler(BslCompileContext context, MddEnvironment environment) {
		return new XbslCompilerSupplierResult(context);
	}
}
