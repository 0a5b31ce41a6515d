// Stand-in for the 1C:Element platform type CompiledModule.
package com.e1c.g5rt.appengine.core.bsl.compiletime.api;

import com.e1c.g5rt.xbsl.engine.image.ModuleImage;

public record CompiledModule(ModuleImage image) {

	public ModuleImage getImage() {
		return image;
	}
}
