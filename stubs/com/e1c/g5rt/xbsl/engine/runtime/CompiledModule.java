// Stand-in for the 1C:Element platform type CompiledModule.
package com.e1c.g5rt.xbsl.engine.runtime;

import com.e1c.g5rt.utils.common.MutableBoolean;
import com.e1c.g5rt.xbsl.api.ILiteralLoader;
import com.e1c.g5rt.xbsl.api.IMetaConstant;
import com.e1c.g5rt.xbsl.api.IMetaMethod;
import com.e1c.g5rt.xbsl.api.IMetaObject;
import com.e1c.g5rt.xbsl.engine.image.ModuleImage;

import java.util.ArrayList;
import java.util.List;

/**
 * Модуль времени исполнения: методы образа модуля (методы режима спецификации типа - статические) и загрузка
 * литералов времени компиляции через загрузчик модуля.
 */
public abstract class CompiledModule {

	private final ModuleName moduleName;
	private final ILiteralLoader literalLoader;
	private final List<IMetaMethod> methods = new ArrayList<>();
	private final List<IMetaMethod> staticMethods = new ArrayList<>();
	private final IMetaObject metaObject = new IMetaObject() {
		@Override
		public List<IMetaMethod> getPermanentMetaMethods() {
			return methods;
		}

		@Override
		public List<IMetaMethod> getStaticMetaMethods() {
			return staticMethods;
		}

		@Override
		public List<IMetaConstant> getMetaConstants() {
			return List.of();
		}
	};

	CompiledModule(ModuleImage image, ILiteralLoader literalLoader) {
		this.moduleName = new ModuleName(image.name());
		this.literalLoader = literalLoader;
		for (BslMetaMethod method : image.methods()) {
			(method.getMethodInfo().isTypeSpecMode() ? staticMethods : methods).add(method);
		}
	}

	public IMetaObject getMetaObject() {
		return metaObject;
	}

	public ModuleName getModuleName() {
		return moduleName;
	}

	public Object loadLiteral(Object ctValue, Object... args) {
		return literalLoader.supports(ctValue)
				? literalLoader.transformCtValueIntoRt(ctValue, new MutableBoolean(), args)
				: ctValue;
	}
}
