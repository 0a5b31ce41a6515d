package com.e1c.g5rt.appengine.core.bsl.runtime.internal.extensions;

import com.e1c.annotations.ParametersAreNonnullByDefault;

/**
 * Служебный маркерный интерфейс для классов пакета.
 */
@ParametersAreNonnullByDefault
interface ExtensionsMarker
{
}
