package com.e1c.g5rt.appengine.core.bsl.runtime.spi;

/**
 * Описание именованного объекта.
 */
public interface NamedDescriptor
{
    /**
     * Возвращает техническое наименование.
     *
     * @return техническое наименование записи
     */
    String getName();

    /**
     * Возвращает отображаемое название для пользователя.
     *
     * @return отображаемое название
     */
    String getTitle();

    /**
     * @return дополнительная информация
     */
    String getDescription();

    /** Приоритет. */
    int getPriority();
}
