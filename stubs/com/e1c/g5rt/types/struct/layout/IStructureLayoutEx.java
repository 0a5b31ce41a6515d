// Stand-in for the 1C:Element platform type IStructureLayoutEx.
package com.e1c.g5rt.types.struct.layout;

public interface IStructureLayoutEx {
}
