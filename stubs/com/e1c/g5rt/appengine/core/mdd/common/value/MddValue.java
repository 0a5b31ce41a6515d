// Stand-in for the 1C:Element platform type MddValue.
package com.e1c.g5rt.appengine.core.mdd.common.value;

public interface MddValue extends DomainValue {
}
