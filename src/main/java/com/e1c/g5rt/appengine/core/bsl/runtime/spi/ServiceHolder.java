package com.e1c.g5rt.appengine.core.bsl.runtime.spi;

import com.e1c.g5rt.appengine.core.runtime.api.RuntimeService;

/**
 * Предоставляет доступ к сервису.
 */
@RuntimeService
public interface ServiceHolder
{
    /** Возвращает сервис. */
    Object getService();
}
