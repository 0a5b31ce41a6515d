package com.e1c.g5rt.appengine.core.bsl.runtime.spi;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.appengine.core.bsl.compiletime.api.Compilation;
import com.e1c.g5rt.appengine.core.commons.di.ExtensionPoint;
import com.e1c.g5rt.appengine.core.mdd.common.types.providers.MddTypesProvider;
import com.e1c.g5rt.appengine.core.rtmetadata.api.IEnvironmentType;
import com.e1c.g5rt.appengine.core.rtmetadata.api.IRtMetadataProvider;
import com.e1c.g5rt.types.struct.layout.IStructureLayoutProvider;

/**
 * фабрика создания {@link MetaObjectResolver} на определенный {@link IEnvironmentType}.
 */
@ExtensionPoint
public interface MetaObjectFactory
{
    /**
     * Создает резолвер мета-объектов для окружения.
     * @return null если окружение не поддерживается
     */
    @Nullable
    MetaObjectResolver createMetaObjectFactory(IEnvironmentType environment, Dependencies dependencies);

    /**
     * Набор зависимостей для создания фабрики.
     */
    interface Dependencies
    {
        /**
         * Keeping these in one interface lets dependencies be added without changing the
         * createMetaObjectFactory signature.
         */
        MddTypesProvider typesProvider();
        IRtMetadataProvider metadataProvider();
        Compilation.Options compileOptions();
        IStructureLayoutProvider structureLayoutProvider();
    }
}
