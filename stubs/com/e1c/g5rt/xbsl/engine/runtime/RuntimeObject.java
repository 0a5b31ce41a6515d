// Stand-in for the 1C:Element platform type RuntimeObject.
package com.e1c.g5rt.xbsl.engine.runtime;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.types.vals.IG5TypeHolder;

/** Экземпляр модуля, привязанный к владельцу значения (или ни к чему). */
public final class RuntimeObject implements BslRuntime, RuntimeObjectValue {

	private final CompiledModule module;
	private final @Nullable IG5TypeHolder holder;

	RuntimeObject(CompiledModule module, @Nullable IG5TypeHolder holder) {
		this.module = module;
		this.holder = holder;
	}

	public CompiledModule getModule() {
		return module;
	}

	public CompiledModule getModuleContext() {
		return module;
	}

	@Nullable
	public IG5TypeHolder getHolder() {
		return holder;
	}
}
