// Stand-in for the 1C:Element platform type DummyQueryLiteralUnresolvableMdReferenceDetector.
package com.e1c.g5rt.appengine.core.rtmetadata.api;

public final class DummyQueryLiteralUnresolvableMdReferenceDetector implements IQueryLiteralUnresolvableMdReferenceDetector {

	public static final DummyQueryLiteralUnresolvableMdReferenceDetector INSTANCE =
			new DummyQueryLiteralUnresolvableMdReferenceDetector();

	private DummyQueryLiteralUnresolvableMdReferenceDetector() {}
}
