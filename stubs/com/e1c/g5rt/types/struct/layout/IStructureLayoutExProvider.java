// Stand-in for the 1C:Element platform type IStructureLayoutExProvider.
package com.e1c.g5rt.types.struct.layout;

public interface IStructureLayoutExProvider extends IStructureLayoutProvider {

	IStructureLayoutExProvider DUMMY = type -> null;
}
