// Stand-in for the 1C:Element platform type ITypeMirrorRegistry.
package com.e1c.g5.datalayer.typemirrors.spi;

public interface ITypeMirrorRegistry<T> {
}
