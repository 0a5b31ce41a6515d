// Stand-in for the 1C:Element platform type BaseValueConverter.
package com.e1c.g5.datalayer.typemirrors;

public interface BaseValueConverter<T> {
}
