// Stand-in for the 1C:Element platform type IQueryLiteralUnresolvableMdReferenceDetector.
package com.e1c.g5rt.appengine.core.rtmetadata.api;

public interface IQueryLiteralUnresolvableMdReferenceDetector {
}
