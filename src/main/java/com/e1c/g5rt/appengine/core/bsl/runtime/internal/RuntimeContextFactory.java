/*
 * Converts compile-time MddValue literals into runtime values for the literal loader. supports
 * accepts only MddValue. transformCtValueIntoRt hands the value to the first registered
 * TypedValueHandler whose value class matches, together with a metadata provider built from the
 * injected resolver and snapshot. When no handler matches, the value goes through ValueTransformer
 * against the same snapshot.
 */
package com.e1c.g5rt.appengine.core.bsl.runtime.internal;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.appengine.core.bsl.runtime.spi.TypedValueHandler;
import com.e1c.g5rt.appengine.core.mdd.common.value.MddValue;
import com.e1c.g5rt.appengine.core.rtmetadata.api.IRtMetadataResolver;
import com.e1c.g5rt.appengine.core.rtmetadata.api.RtMetadataSnapshot;
import com.e1c.g5rt.appengine.core.runtime.api.RuntimeScope;
import com.e1c.g5rt.appengine.core.runtime.api.ValueTransformer;
import com.e1c.g5rt.utils.common.MutableBoolean;
import com.e1c.g5rt.xbsl.api.ILiteralLoader;

import java.util.Set;

import javax.inject.Inject;

@RuntimeScope
public class RuntimeContextFactory
	implements
	ILiteralLoader
{
	private final RtMetadataSnapshot metadataSnapshot;
	private final ValueTransformer valueTransformer;
	private final Set<TypedValueHandler<?>> typedValueHandlers;
	private final IRtMetadataResolver metadataResolver;

	@Inject
	RuntimeContextFactory(Set<TypedValueHandler<?>> typedValueHandlers, ValueTransformer valueTransformer,
		IRtMetadataResolver metadataResolver, RtMetadataSnapshot metadataSnapshot)
	{
		this.typedValueHandlers = typedValueHandlers;
		this.valueTransformer = valueTransformer;
		this.metadataResolver = metadataResolver;
		this.metadataSnapshot = metadataSnapshot;
	}

	@Override
	public boolean supports(Object ctValue)
	{
		return ctValue instanceof MddValue;
	}

	@SuppressWarnings("unchecked")
	@Override
	public Object transformCtValueIntoRt(Object ctValue, MutableBoolean handled, Object... args)
	{
		// The handler is chosen by the value's class; the unchecked cast to an MddValue handler
		// relies on callers having checked supports first.
		TypedValueHandler<MddValue> typedValueHandler = (TypedValueHandler<MddValue>)this.findHandler(ctValue);
		if (typedValueHandler != null)
		{
			// A new metadata provider is created for each evaluation, and handled and args are
			// passed through for the handler to use.
			return typedValueHandler.evaluate(this.metadataResolver.createProvider(this.metadataSnapshot), (MddValue)ctValue, handled, args);
		}
		// Without a dedicated handler only argument-less values can be transformed
		if (args.length != 0)
		{
			throw new IllegalStateException(ctValue.getClass().toString());
		}
		// handled is updated through andTrue before the transform runs, so it is already set even
		// if the transform throws.
		handled.andTrue();
		return this.valueTransformer.transform((MddValue)ctValue, this.metadataSnapshot);
	}

	@Nullable
	private TypedValueHandler findHandler(Object ctValue)
	{
		// Iteration follows the set's own order, so when several handlers accept the same class
		// the one met first wins.
		for (TypedValueHandler handler : this.typedValueHandlers)
		{
			if (!handler.getValueClass().isInstance(ctValue)) continue;
			return handler;
		}
		return null;
	}
}
