/*
 * Resolves SPI module instances for extension method calls through a single ResolverCache.
 * resolveTypeHolder passes the holder's G5 type, so its lookup depends only on that type;
 * resolveValueHolder passes the value itself. Neither method keeps any state of its own beyond the
 * cache reference.
 */
package com.e1c.g5rt.appengine.core.bsl.runtime.internal;

import com.e1c.g5rt.appengine.core.mdd.common.types.MddTypeHolder;
import com.e1c.g5rt.appengine.core.runtime.api.RuntimeScope;
import com.e1c.g5rt.types.utils.QNames;
import com.e1c.g5rt.types.vals.IG5TypeHolder;
import com.e1c.g5rt.xbsl.engine.runtime.RuntimeObjectValue;

import javax.inject.Inject;

/**
 * Экземпляры модулей SPI для вызова методов расширения: привязанные к значению или, в режиме спецификации
 * типа, к типу метаданных.
 */
@RuntimeScope
public final class ObjectResolutionService
{
	private final ResolverCache resolverCache;

	@Inject
	ObjectResolutionService(ResolverCache resolverCache)
	{
		this.resolverCache = resolverCache;
	}

	RuntimeObjectValue resolveTypeHolder(MddTypeHolder typeHolder, QNames qNames)
	{
		return this.resolverCache.resolve(typeHolder.getG5Type(), qNames);
	}

	RuntimeObjectValue resolveValueHolder(IG5TypeHolder valueHolder, QNames qNames)
	{
		return this.resolverCache.resolve(valueHolder, qNames);
	}
}
