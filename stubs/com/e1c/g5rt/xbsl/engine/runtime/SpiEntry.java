// Stand-in for the 1C:Element platform type SpiEntry.
package com.e1c.g5rt.xbsl.engine.runtime;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.types.vals.IG5TypeHolder;
import com.e1c.g5rt.xbsl.api.ILiteralLoader;
import com.e1c.g5rt.xbsl.engine.image.ModuleImage;

public final class SpiEntry extends CompiledModule {

	SpiEntry(ModuleImage image, ILiteralLoader literalLoader) {
		super(image, literalLoader);
	}

	public RuntimeObject bind(@Nullable IG5TypeHolder holder) {
		return new RuntimeObject(this, holder);
	}
}
