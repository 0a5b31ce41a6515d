/*
 * Accumulates the members of several MetaObjectExtension values into one. addExtension appends a
 * single extension, mergeFrom appends another collector's contents, and build wraps the
 * accumulated lists and filter in a new MetaObjectExtension. The lists keep insertion order and
 * duplicates, so the caller's order of adds is the order of the result.
 */
package com.e1c.g5rt.appengine.core.bsl.runtime.internal.extensions;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.xbsl.api.ICompileTimeMetaMethod;
import com.e1c.g5rt.xbsl.api.IMetaConstant;
import com.e1c.g5rt.xbsl.api.IMetaMethod;
import com.e1c.g5rt.xbsl.api.IMetaProperty;
import com.e1c.g5rt.xbsl.api.extensions.MetaObjectExtension;

import java.util.ArrayList;
import java.util.List;

import java8.util.function.Function;

/**
 * Промежуточный сбор расширений для формирования единого агрегированного результата.
 *
 * <p>Класс не является потокобезопасным и предназначен исключительно для построения
 * индекса расширений.
 */
final class ExtensionCollector
{
    private final List<IMetaConstant> constants = new ArrayList<>();
    private final List<IMetaProperty> properties = new ArrayList<>();
    private final List<IMetaMethod> methods = new ArrayList<>();
    private final List<IMetaMethod> staticMethods = new ArrayList<>();
    /**
     * Stays null until an added extension or a merged collector supplies a filter; in that case
     * build passes null on.
     */
    private @Nullable Function<ICompileTimeMetaMethod, Boolean> methodFilter;

    void addExtension(MetaObjectExtension extension)
    {
        constants.addAll(extension.constants);
        properties.addAll(extension.properties);
        methods.addAll(extension.methods);
        staticMethods.addAll(extension.staticMethods);
        methodFilter = combineFilters(methodFilter, extension.isMethodExcluded);
    }

    /**
     * Own entries stay first and the other collector's follow. The other collector is only read,
     * so it can be merged into many collectors.
     */
    void mergeFrom(ExtensionCollector other)
    {
        constants.addAll(other.constants);
        properties.addAll(other.properties);
        methods.addAll(other.methods);
        staticMethods.addAll(other.staticMethods);
        methodFilter = combineFilters(methodFilter, other.methodFilter);
    }

    /**
     * With two filters, the result is true when either is, and the second is not called once the
     * first returns true. If one is null the other is returned as is; two nulls give null.
     */
    private Function<ICompileTimeMetaMethod, Boolean> combineFilters(
        Function<ICompileTimeMetaMethod, Boolean> first,
        Function<ICompileTimeMetaMethod, Boolean> second)
    {
        if (first == null)
        {
            return second;
        }
        if (second == null)
        {
            return first;
        }
        return (method) -> first.apply(method) || second.apply(method);
    }

    MetaObjectExtension build()
    {
        return new MetaObjectExtension(constants, properties, methods, staticMethods, methodFilter);
    }
}
