/*
 * An empty package-private interface in the api package whose only content is the
 * non-null-by-default parameter annotation.
 */
package com.e1c.g5rt.appengine.core.bsl.runtime.api;

import com.e1c.annotations.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
interface ApiNullabilityMarker {}
