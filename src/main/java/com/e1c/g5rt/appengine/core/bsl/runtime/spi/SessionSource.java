package com.e1c.g5rt.appengine.core.bsl.runtime.spi;

import com.e1c.g5rt.appengine.core.runtime.api.RuntimeService;

/**
 * Источник сессий.
 */
@RuntimeService
public interface SessionSource
{
    /**
     * Открыть сессию.
     *
     * @return сессия
     */
    Session openSession();

    /** Сессия, к которой подключаются дескрипторы. */
    interface Session extends AutoCloseable
    {
        /**
         * Подключает дескриптор к сессии.
         *
         * @param descriptor подключаемый дескриптор
         */
        void attach(NamedDescriptor descriptor);

        /** Закрывает сессию. */
        @Override
        void close();
    }
}
