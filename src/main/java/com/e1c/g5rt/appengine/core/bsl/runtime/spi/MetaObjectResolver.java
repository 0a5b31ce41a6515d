package com.e1c.g5rt.appengine.core.bsl.runtime.spi;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.appengine.core.bsl.compiletime.spi.CompileTimeMetaObjectProvider;
import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.xbsl.api.BslException;
import com.e1c.g5rt.xbsl.api.IBslProcess;
import com.e1c.g5rt.xbsl.api.ICompileEnvironment;
import com.e1c.g5rt.xbsl.api.ICompileTimeMetaObject;
import com.e1c.g5rt.xbsl.api.IMetaObject;

/**
 * Контракт разрешения мета-объектов по спецификации типа.
 */
public interface MetaObjectResolver extends CompileTimeMetaObjectProvider
{
    /**
     * Возвращает мета-объект типа с указанной спецификацией.
     *
     * @param type спецификация типа
     * @param env  окружение компиляции
     * @return мета-объект или {@code null}
     */
    @Nullable
    IMetaObject resolveMetaObject(G5TypeSpec type, ICompileEnvironment env);

    /** По умолчанию возвращает {@code null}. */
    default @Nullable IG5Type getUnsupportedMetaObject(Object type)
    {
        // Null means this resolver supplies no type for the given unsupported object.
        return null;
    }

    /**
     * Оборачивает исключение в {@link BslException}.
     *
     * @param e исключение
     * @param p активный {@link IBslProcess}
     * @return {@code BslException} или {@code null}, если исключение не нужно оборачивать
     */
    @Nullable
    default BslException wrapException(RuntimeException e, IBslProcess p)
    {
        // Returning null leaves the exception unwrapped, as the contract above allows.
        return null;
    }

    /**
     * Возвращает мета-объект без методов модуля.
     * По умолчанию возвращает результат {@link #resolveMetaObject(G5TypeSpec, ICompileEnvironment)}.
     *
     * @param spec спецификация типа
     * @param env  окружение компиляции
     * @return мета-объект или {@code null}
     */
    default @Nullable ICompileTimeMetaObject getMetaObjectWithoutModuleMethods(G5TypeSpec spec, ICompileEnvironment env)
    {
        // The default returns the full meta-object, module methods included. Resolvers whose
        // meta-objects carry module methods need to override this to honour the name.
        return resolveMetaObject(spec, env);
    }
}
