/*
 * Builds an index that maps type specs and type classes to merged MetaObjectExtension values from
 * all injected RuntimeExtension providers, and answers queries from it. getMetaObjectExtension
 * gets the index from the application cache, with createIndex as its builder, and tries an exact
 * spec before the spec's type class. createIndex groups providers through ExtensionCollector,
 * folds class-level extensions into each matching MddType spec, and then builds both maps into an
 * ExtensionIndex.
 */
package com.e1c.g5rt.appengine.core.bsl.runtime.internal.extensions;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.appengine.core.bsl.runtime.extensions.RuntimeExtension;
import com.e1c.g5rt.appengine.core.cache.espi.IG5ApplicationCache;
import com.e1c.g5rt.appengine.core.commons.cache.NamedApplicationCache;
import com.e1c.g5rt.appengine.core.mdd.common.types.MddType;
import com.e1c.g5rt.appengine.core.mdd.common.types.MddTypeQuery;
import com.e1c.g5rt.appengine.core.rtmetadata.api.RtMetadataSnapshot;
import com.e1c.g5rt.appengine.core.runtime.api.RuntimeService;
import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.xbsl.api.extensions.MetaObjectExtension;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import java8.util.Maps;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import javax.inject.Inject;

/**
 * Провайдер расширений метаданных объекта, основанный на регистрируемых {@link RuntimeExtension} поставщиках расширений
 * через механизм Dependency Injection (Multibindings).
 *
 * @see MetaObjectExtension
 */
@RuntimeService
public final class MetaObjectExtensionsProvider
{
    /**
     * Name of the cache section holding the index; whatever is stored there is cast to
     * ExtensionIndex.
     */
    private static final String cacheName = "MetaObjectExtensionsProviderCache";

    private final Set<RuntimeExtension> extensionProviders;
    private final IG5ApplicationCache applicationCache;
    private final RtMetadataSnapshot metadataSnapshot;

    @Inject
    MetaObjectExtensionsProvider(
        Set<RuntimeExtension> extensionProviders,
        IG5ApplicationCache applicationCache,
        RtMetadataSnapshot metadataSnapshot)
    {
        this.extensionProviders = extensionProviders;
        this.applicationCache = applicationCache;
        this.metadataSnapshot = metadataSnapshot;
    }

    /**
     * Возвращает расширения метаданных объекта, связанные с указанной спецификацией типа.
     * <p>
     * Поиск выполняется по следующему принципу:
     * <ol>
     *     <li>По прямой спецификации типа.</li>
     *     <li>По классу типа (если спецификация является {@link MddType}).</li>
     * </ol>
     *
     * @param spec спецификация типа
     * @return расширения метаданных объекта или {@code null}, если расширения для данного типа не были найдены.
     */
    public @Nullable MetaObjectExtension getMetaObjectExtension(G5TypeSpec spec)
    {
        // The first argument to getOrCreate is the constant 0 in every call, and the metadata
        // snapshot is passed with createIndex as the builder.
        var index = (ExtensionIndex) new NamedApplicationCache(applicationCache, cacheName)
            .getOrCreate(0,
                metadataSnapshot,
                this::createIndex
            );

        // A spec entry already contains the class-level extensions merged in createIndex, so a hit
        // is returned without checking extensionsByType.
        var extension = index.extensionsBySpec.get(spec);
        if (extension != null)
        {
            return extension;
        }

        // For an MddType with no spec entry, only its class's extensions apply; any other spec
        // without an entry gets null.
        if (spec instanceof MddType)
        {
            return index.extensionsByType.get(((MddType) spec).getTypeClass());
        }
        return null;
    }

    private ExtensionIndex createIndex()
    {
        Map<G5TypeSpec, ExtensionCollector> extensionsBySpec = new HashMap<>();
        Map<MddTypeQuery<?>, ExtensionCollector> extensionsByType = new HashMap<>();

        // Providers with the same key share one collector, so their members are concatenated in
        // the set's iteration order. A provider with a type spec is filed under that spec only,
        // never under its class.
        for (var provider : extensionProviders)
        {
            if (provider.getTypeSpec() != null)
            {
                var collector = Maps.computeIfAbsent(
                    extensionsBySpec, provider.getTypeSpec(), (spec) -> new ExtensionCollector());

                collector.addExtension(provider.getExtension());
            }
            else
            {
                var collector = Maps.computeIfAbsent(
                    extensionsByType, provider.getTypeClass(), (type) -> new ExtensionCollector());

                collector.addExtension(provider.getExtension());
            }
        }

        // Расширения, заданные для класса типа, добавляются к расширениям конкретных спецификаций этого класса
        for (var entry : extensionsBySpec.entrySet())
        {
            if (!(entry.getKey() instanceof MddType))
            {
                continue;
            }

            // Class collectors are only read here, so the class entry stays unchanged for specs
            // that have no provider. Example: A for spec S of class C plus B for class C give S as
            // A then B, and C as B alone.
            var otherExtension = extensionsByType.get(((MddType) entry.getKey()).getTypeClass());
            if (otherExtension != null)
            {
                entry.getValue().mergeFrom(otherExtension);
            }
        }

        // Collectors are built only after the merge, so spec results include class members.
        return new ExtensionIndex(
            StreamSupport.stream(extensionsBySpec.entrySet())
                .collect(Collectors.toMap(Map.Entry::getKey, (c) -> c.getValue().build())),
            StreamSupport.stream(extensionsByType.entrySet())
                .collect(Collectors.toMap(Map.Entry::getKey, (c) -> c.getValue().build())));
    }

    private static final class ExtensionIndex
    {
        final Map<G5TypeSpec, MetaObjectExtension> extensionsBySpec;
        final Map<MddTypeQuery<?>, MetaObjectExtension> extensionsByType;

        private ExtensionIndex(
            Map<G5TypeSpec, MetaObjectExtension> extensionsBySpec,
            Map<MddTypeQuery<?>, MetaObjectExtension> extensionsByType)
        {
            this.extensionsBySpec = extensionsBySpec;
            this.extensionsByType = extensionsByType;
        }
    }
}
