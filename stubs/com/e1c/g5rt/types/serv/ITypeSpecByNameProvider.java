// Stand-in for the 1C:Element platform type ITypeSpecByNameProvider.
package com.e1c.g5rt.types.serv;

public interface ITypeSpecByNameProvider {
}
