package com.e1c.g5rt.appengine.core.bsl.runtime.component;

import com.e1c.annotations.ParametersAreNonnullByDefault;

/**
 * Carries the non-null-parameters default annotation.
 */
@ParametersAreNonnullByDefault
interface ComponentPackageMarker
{
}
