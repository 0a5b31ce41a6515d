// Stand-in for the 1C:Element platform type CompileTimeMetaObjectProvider.
package com.e1c.g5rt.appengine.core.bsl.compiletime.spi;

public interface CompileTimeMetaObjectProvider {
}
