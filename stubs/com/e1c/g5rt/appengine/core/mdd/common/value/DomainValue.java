// Stand-in for the 1C:Element platform type DomainValue.
package com.e1c.g5rt.appengine.core.mdd.common.value;

public interface DomainValue {
}
