// Stand-in for the 1C:Element platform type ICompileEnvironment.
package com.e1c.g5rt.xbsl.api;

public interface ICompileEnvironment {
}
