// Stand-in for the 1C:Element platform type BslMetaMethod.
package com.e1c.g5rt.xbsl.engine.runtime;

import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.types.utils.QNames;
import com.e1c.g5rt.types.utils.VisibilityScope;
import com.e1c.g5rt.types.vals.G5Annotation;
import com.e1c.g5rt.xbsl.api.IBslProcess;
import com.e1c.g5rt.xbsl.api.IMetaMethod;

import java.util.Set;

/** Метод модуля БСЛ; тело на Java заменяет скомпилированный код. */
public class BslMetaMethod implements IMetaMethod {

	private final QNames names;
	private final VisibilityScope visibility;
	private final Set<G5Annotation> annotations;
	private final MethodInfo methodInfo;
	private final Body body;

	public BslMetaMethod(QNames names, VisibilityScope visibility, Set<G5Annotation> annotations, MethodInfo methodInfo,
			Body body) {
		this.names = names;
		this.visibility = visibility;
		this.annotations = annotations;
		this.methodInfo = methodInfo;
		this.body = body;
	}

	public MethodInfo getMethodInfo() {
		return methodInfo;
	}

	@Override
	public QNames getQNames() {
		return names;
	}

	@Override
	public VisibilityScope getVisibilityScope() {
		return visibility;
	}

	@Override
	public Set<G5Annotation> getAnnotations() {
		return annotations;
	}

	@Override
	public Object invoke(Object self, Object[] args, IBslProcess process) {
		XbslEngineProcess engine = (XbslEngineProcess) process;
		engine.enter((RuntimeObject) self, this);
		try {
			return body.invoke((RuntimeObject) self, args, process);
		} catch (RuntimeException e) {
			engine.fail();
			throw e;
		} finally {
			engine.leave();
		}
	}

	public interface Body {
		Object invoke(RuntimeObject self, Object[] args, IBslProcess process);
	}

	/** Режим спецификации типа, позиция кода метода и типы параметров (null - любой тип). */
	public record MethodInfo(boolean typeSpecMode, int position, IG5Type... parameterTypes) {

		public boolean isTypeSpecMode() {
			return typeSpecMode;
		}
	}
}
