// Stand-in for the 1C:Element platform type CommonTypeService.
package com.e1c.g5rt.appengine.core.mdd.common.types;

public class CommonTypeService {
}
