/*
 * Runtime-scoped PresentationService that turns a value into its string presentation, using the
 * process of the injected BSL runtime.
 */
package com.e1c.g5rt.appengine.core.bsl.runtime.internal;

import com.e1c.g5rt.appengine.core.runtime.api.PresentationService;
import com.e1c.g5rt.appengine.core.runtime.api.RuntimeScoped;
import com.e1c.g5rt.xbsl.engine.runtime.BslOperations;

import javax.inject.Inject;

@RuntimeScoped
public final class PresentationProvider
	implements PresentationService
{
	private final DefaultBslRuntime runtime;

	@Inject
	PresentationProvider(DefaultBslRuntime runtime)
	{
		this.runtime = runtime;
	}

	@Override
	public String presentation(Object value)
	{
		// The process is looked up at call time, not at construction, so the presentation follows
		// whatever process the runtime holds now.
		return BslOperations.presentation(runtime.getProcess(), value);
	}
}
