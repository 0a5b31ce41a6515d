// Stand-in for the 1C:Element platform type MddEnvironmentProvider.
package com.e1c.g5rt.appengine.core.mdd.common;

import com.e1c.g5rt.appengine.core.mdd.common.environments.MddEnvironment;

public interface MddEnvironmentProvider {

	MddEnvironment getEnvironment();
}
