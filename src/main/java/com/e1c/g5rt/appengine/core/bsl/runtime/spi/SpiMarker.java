package com.e1c.g5rt.appengine.core.bsl.runtime.spi;

import com.e1c.annotations.ParametersAreNonnullByDefault;

/**
 * Маркерный интерфейс для классов пакета.
 */
@ParametersAreNonnullByDefault
interface SpiMarker
{
}
