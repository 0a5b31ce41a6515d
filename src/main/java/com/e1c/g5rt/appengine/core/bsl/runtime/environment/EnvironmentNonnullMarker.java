/*
 * Member-less interface that carries the nonnull-by-default parameter annotation.
 */
package com.e1c.g5rt.appengine.core.bsl.runtime.environment;

import com.e1c.annotations.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
interface EnvironmentNonnullMarker
{
}
