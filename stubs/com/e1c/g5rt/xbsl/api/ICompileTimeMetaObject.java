// Stand-in for the 1C:Element platform type ICompileTimeMetaObject.
package com.e1c.g5rt.xbsl.api;

public interface ICompileTimeMetaObject {
}
