package com.e1c.g5rt.appengine.core.bsl.runtime.spi;

import com.e1c.annotations.Nonnull;
import com.e1c.g5rt.appengine.core.rtmetadata.api.IEnvironmentType;
import com.e1c.g5rt.appengine.core.rtmetadata.api.RtMetadataSnapshot;
import com.e1c.g5rt.appengine.core.runtime.api.RuntimeService;
import com.e1c.g5rt.xbsl.api.IMetaObject;

/**
 * Провайдер мета-объектов для типов окружения.
 */
@RuntimeService
public interface MetaObjectProvider
{
    /**
     * Создает мета-объект из {@link IEnvironmentType}.
     * @param environment тип окружения для которого нужно создать мета-объект
     * @return мета-объект с требуемым окружением
     */
    @Nonnull
    IMetaObject createMetaObject(IEnvironmentType environment, RtMetadataSnapshot rtSnapshot);

    /**
     * Проверка, что {@link IEnvironmentType} поддерживается данным провайдером мета-данных
     * @param environment тип окружения
     * @return {@code true} если данный провайдер мета-данных поддерживает тип окружения
     */
    boolean isSupported(IEnvironmentType environment);

    /**
     * Утилитарный метод для проверки поддержки окружения.
     * @param environment тип окружения
     * @throws IllegalArgumentException если {@code isSupported(IEnvironmentType) == false}
     */
    default void requireSupported(IEnvironmentType environment)
    {
        // The exception carries no message, so callers learn only that the environment is
        // unsupported. Call isSupported directly to check without throwing.
        if (!isSupported(environment))
        {
            throw new IllegalArgumentException();
        }
    }
}
