// Stand-in for the 1C:Element platform type IAttachedObjects.
package com.e1c.g5rt.xbsl.api;

import com.e1c.g5rt.types.utils.Name;

import java.util.Map;

public interface IAttachedObjects<T> {

	Map<Name, T> getObjects();
}
