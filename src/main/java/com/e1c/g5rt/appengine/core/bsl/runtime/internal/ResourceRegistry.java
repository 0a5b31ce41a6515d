/*
 * Runtime-scoped tracker of AutoCloseable resources created during a session. The constructor
 * registers it with the session. register and registerUntracked record each resource together with
 * the BSL call site that created it, and unregisterResource forgets it. When the session ends,
 * close sweeps every resource still recorded. It reports the open tracked ones through the
 * SessionSource, then closes them. The BSL runtime is resolved lazily, because the call site and
 * the type signature are read from its current process only when they are needed.
 */
package com.e1c.g5rt.appengine.core.bsl.runtime.internal;

import com.e1c.g5rt.appengine.core.bsl.runtime.spi.NamedDescriptor;
import com.e1c.g5rt.appengine.core.bsl.runtime.spi.SessionSource;
import com.e1c.g5rt.appengine.core.runtime.api.RuntimeScoped;
import com.e1c.g5rt.appengine.core.runtime.api.RuntimeSession;
import com.e1c.g5rt.appengine.core.runtime.api.spi.SessionResourceTracker;
import com.e1c.g5rt.types.vals.IG5AutoCloseable;
import com.e1c.g5rt.utils.common.LangAlias;
import com.e1c.g5rt.utils.common.collections.WeakIdentityHashMap;
import com.e1c.g5rt.xbsl.api.IStackFrame;

import dagger.Lazy;

import java.util.Map;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@RuntimeScoped
public final class ResourceRegistry
	implements SessionResourceTracker
{

	private static final Logger logger = LoggerFactory.getLogger(ResourceRegistry.class);

	/**
	 * Receives one reporting session per sweep, and a descriptor for each leaked tracked resource.
	 */
	private final SessionSource unclosedReporter;
	/**
	 * Lazy, so the constructor does not need the runtime. The runtime is first resolved at the
	 * first register or close.
	 */
	private final Lazy<DefaultBslRuntime> contextLazy;
	/**
	 * Maps each live resource to the place it was registered. Keys are compared by identity, so
	 * two equal but distinct resources stay separate entries.
	 */
	private final Map<AutoCloseable, CallSite> resources = new WeakIdentityHashMap<>();

	@Inject
	ResourceRegistry(RuntimeSession closeRegistry,
					 SessionSource unclosedReporter,
					 Lazy<DefaultBslRuntime> contextLazy)
	{
		// Adds itself as a tracker during construction. Each instance created is therefore swept
		// by close(RuntimeSession) when the session closes.
		closeRegistry.addResourceTracker(this);
		this.unclosedReporter = unclosedReporter;
		this.contextLazy = contextLazy;
	}

	@Override
	public void register(AutoCloseable resource)
	{
		// put returns the previous call site, so a non-null result means the same object was
		// registered twice. The newer call site replaces the older one.
		if (resources.put(resource, captureCallSite()) != null)
		{
			if (logger.isDebugEnabled())
				logger.debug("Double resource registration: {}", resource);
		}

	}

	@Override
	public <T extends AutoCloseable> void registerUntracked(T resource)
	{
		// UNTRACKED resources are still closed at session end, but they are never reported as
		// unclosed.
		resources.put(resource, CallSite.UNTRACKED);
	}

	@Override
	public void unregisterResource(AutoCloseable resource)
	{
		// A null result means the resource was never registered or was already removed. The debug
		// line logs the current call site, not the resource.
		if (resources.remove(resource) == null)
		{
			if (logger.isDebugEnabled())
				logger.debug("Try to unregister not registered resource (double unreg possible): {}", captureCallSite());
		}
	}

	@Override
	public void close(RuntimeSession session)
	{
		// One reporting session covers the whole sweep. Try-with-resources closes it after the
		// last entry, even if an entry fails.
		try (var reportSession = unclosedReporter.openSession())
		{
			for (var entry : resources.entrySet())
			{
				AutoCloseable resource = entry.getKey();
				CallSite callSite = entry.getValue();

				try
				{
					// Null keys are skipped, and so are resources that report themselves closed.
					// Resources that are not IG5AutoCloseable always count as open and are closed
					// again.
					if (resource != null && !isClosed(resource))
					{
						if (callSite != CallSite.UNTRACKED)
						{
							// The signature is rendered in the environment's default alias, so
							// report text does not depend on the caller's language.
							var env = contextLazy.get().getProcess().getEnvironment();
							var signature = env.getType(resource).getSignature(env.getDefaultAlias());

							// Attached before close, so a leak is reported even when closing it
							// then fails.
							reportSession.attach(new PendingUnclosedResource(callSite, signature));
						}

						resource.close();
					}
				}
				catch (Exception e)
				{
					logger.warn("Exception on resource close {}:\n{}: {}\n{}",
						callSite, e.getClass(), e.getMessage(), e.getStackTrace());
				}
			}
		}
	}

	private boolean isClosed(AutoCloseable resource)
	{
		// Only IG5AutoCloseable exposes a closed flag; for any other AutoCloseable this returns
		// false.
		return resource instanceof IG5AutoCloseable
			&& ((IG5AutoCloseable) resource).isClosed();
	}

	private CallSite captureCallSite()
	{
		// Reads the BSL stack frame that is running when register or unregister is called. That
		// frame is the BSL code that created the resource, not the Java caller.
		var process = contextLazy.get().getProcess();
		return new CallSite(process.getStackFrame(), process.getEnvironment().getDefaultAlias());
	}

	private static final class CallSite
	{

		/**
		 * Sentinel compared by reference. Its fields are null and -1, so it prints as "
		 * [null.null:-1]".
		 */
		static final CallSite UNTRACKED = new CallSite();

		final String moduleName;
		final String methodName;
		final int    lineNumber;

		CallSite(IStackFrame frame, LangAlias la)
		{
			// The module and method names are resolved in the given alias at capture time. The
			// frame is not kept, so later stack changes do not affect the record.
			var moduleType = frame.getModuleInstance().getModule().getModuleName();
			moduleName = moduleType.tryGetQNames().getFullName(la);
			methodName = frame.getMethodName().getFullName(la);
			lineNumber = frame.getLineNumber();
		}

		CallSite()
		{
			this.moduleName = null;
			this.methodName = null;
			this.lineNumber = -1;
		}

		@Override
		public String toString()
		{
			return " [" + moduleName + "." + methodName + ":" + lineNumber + "]";
		}

	}

	/**
	 * Adapts a leak to NamedDescriptor. The name is the type signature, the title is the module,
	 * the description is the method and the priority is the line number. The reporter formats
	 * these fields into its message.
	 */
	private static final class PendingUnclosedResource
		implements NamedDescriptor
	{

		private final CallSite callSite;
		private final String   signature;

		private PendingUnclosedResource(CallSite callSite, String signature)
		{
			this.callSite = callSite;

			this.signature = signature;
		}

		@Override
		public String getName()
		{
			return signature;
		}

		@Override
		public String getTitle()
		{
			return callSite.moduleName;
		}

		@Override
		public String getDescription()
		{
			return callSite.methodName;
		}

		@Override
		public int getPriority()
		{
			return callSite.lineNumber;
		}

	}

}
