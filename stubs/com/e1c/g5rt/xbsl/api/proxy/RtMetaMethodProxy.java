// Stand-in for the 1C:Element platform type RtMetaMethodProxy.
package com.e1c.g5rt.xbsl.api.proxy;

import com.e1c.g5rt.types.utils.QNames;
import com.e1c.g5rt.types.utils.VisibilityScope;
import com.e1c.g5rt.types.vals.G5Annotation;
import com.e1c.g5rt.xbsl.api.IBslProcess;
import com.e1c.g5rt.xbsl.api.IMetaMethod;

import java.util.Set;

public class RtMetaMethodProxy implements IMetaMethod {

	private final IMetaMethod delegate;

	public RtMetaMethodProxy(IMetaMethod delegate) {
		this.delegate = delegate;
	}

	public IMetaMethod delegate() {
		return delegate;
	}

	@Override
	public Object invoke(Object self, Object[] args, IBslProcess process) {
		return delegate.invoke(self, args, process);
	}

	@Override
	public QNames getQNames() {
		return delegate.getQNames();
	}

	@Override
	public VisibilityScope getVisibilityScope() {
		return delegate.getVisibilityScope();
	}

	@Override
	public Set<G5Annotation> getAnnotations() {
		return delegate.getAnnotations();
	}
}
