// Stand-in for the 1C:Element platform type MddEnvironment.
package com.e1c.g5rt.appengine.core.mdd.common.environments;

import com.e1c.g5rt.appengine.core.rtmetadata.api.IEnvironmentType;

public record MddEnvironment(String id) implements IEnvironmentType {
}
