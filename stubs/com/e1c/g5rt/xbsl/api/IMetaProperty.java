// Stand-in for the 1C:Element platform type IMetaProperty.
package com.e1c.g5rt.xbsl.api;

public interface IMetaProperty {
}
