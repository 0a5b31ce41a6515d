package com.e1c.g5rt.appengine.core.bsl.runtime.spi;

import com.e1c.g5rt.appengine.core.mdd.common.value.DomainValue;
import com.e1c.g5rt.appengine.core.rtmetadata.api.IRtMetadataProvider;
import com.e1c.g5rt.utils.common.MutableBoolean;

/**
 * Обработчик доменных значений определенного класса.
 */
public interface TypedValueHandler<T extends DomainValue>
{
    /** Класс значения, которое умеет обрабатывать данный обработчик. */
    Class<T> getValueClass();

    /**
     * Выполняет действие над значением.
     *
     * @param provider  провайдер метаданных
     * @param instance  доменное значение
     * @param hasReturn флаг, есть ли возвращаемый результат
     * @param args      аргументы
     * @return результат выполнения
     */
    Object evaluate(IRtMetadataProvider provider, T instance, MutableBoolean hasReturn, Object... args);
}
