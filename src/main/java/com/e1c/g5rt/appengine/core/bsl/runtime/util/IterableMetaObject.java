/*
 * Gives runtime meta-objects iteration support by reading the descriptor's iterator flag once at
 * construction and, when set, casting each value to IG5Iterable to get its iterator.
 */
package com.e1c.g5rt.appengine.core.bsl.runtime.util;

import com.e1c.g5rt.appengine.core.bsl.compiletime.util.MetaObjectDescriptor;
import com.e1c.g5rt.appengine.core.bsl.compiletime.util.IterableSupport;
import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.types.collections.iface.IG5Iterable;
import com.e1c.g5rt.xbsl.utils.runtime.RuntimeMetaObject;

import java.util.Iterator;

/**
 * Базовый класс для мета-объектов, поддерживающих итерацию.
 *
 */
public abstract class IterableMetaObject<TOwnerType extends G5TypeSpec, TMarker, TOwnerValue>
    extends RuntimeMetaObject<TOwnerValue> implements IterableSupport<TMarker>
{
    /**
     * Fixed at construction from the descriptor; it decides whether iterator() casts the value or
     * returns null.
     */
    private final boolean iterable;

    /**
     * Конструктор. Регистрирует созданный объект в описании.
     *
     * @param meta описание мета-объекта
     */
    protected IterableMetaObject(MetaObjectDescriptor<TOwnerType, TMarker> meta)
    {
        super(meta.getOwnerType());
        iterable = meta.hasIterator();
        // Runs after the flag is set, so the descriptor receives this object already initialised.
        meta.attach(this);
    }

    // <editor-fold defaultstate="collapsed" desc=" IterableSupport : Методы ">

    @Override
    public boolean hasIterator()
    {
        return iterable;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Iterator<?> iterator(Object value)
    {
        // When not iterable, this returns null without touching the value; otherwise a
        // non-IG5Iterable value throws ClassCastException.
        return iterable ? ((IG5Iterable) value).iterator() : null;
    }

    // </editor-fold>
}
