/*
 * Runtime-scoped SessionSource that writes unclosed-resource reports to the event log. Each
 * ReportingSession opens one parent event scope the first time a descriptor is attached. It writes
 * one child event per descriptor under that scope, mirrors the text as a logger warning, and
 * closes the scope when the session closes.
 */
package com.e1c.g5rt.appengine.core.bsl.runtime.internal;

import com.e1c.g5rt.appengine.core.bsl.runtime.spi.NamedDescriptor;
import com.e1c.g5rt.appengine.core.bsl.runtime.spi.SessionSource;
import com.e1c.g5rt.appengine.core.runtime.api.EventLogScope;
import com.e1c.g5rt.appengine.core.runtime.api.EventLogService;
import com.e1c.g5rt.appengine.core.runtime.api.RuntimeScoped;
import com.e1c.g5rt.eventlog.clientapi.EventImportance;
import com.e1c.g5rt.eventlog.clientapi.EventInfo;
import com.e1c.g5rt.eventlog.clientapi.EventName;

import dagger.Lazy;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@RuntimeScoped
public final class UnclosedResourcesReporter
	implements SessionSource
{

	private static final Logger logger = LoggerFactory.getLogger("UnclosedResourcesReporter");

	private static final EventImportance importance = EventImportance.GENERAL;

	/**
	 * Parent event that groups all reports from one session.
	 */
	private static final EventInfo unclosedResourcesEvent = new EventInfo(EventName.valueOf("UnclosedResources"),
		importance);
	/**
	 * Name of the per-resource child event. A fresh EventInfo is built for each descriptor, so
	 * properties are not shared.
	 */
	private static final EventName unclosedResourceEvent = EventName.valueOf("UnclosedResource");

	/**
	 * Lazy, so the event log service is not resolved unless something is actually reported.
	 */
	private final Lazy<EventLogService> eventLogLazy;

	@Inject
	UnclosedResourcesReporter(Lazy<EventLogService> eventLogLazy)
	{
		this.eventLogLazy = eventLogLazy;
	}

	@Override
	public Session openSession()
	{
		return new ReportingSession();
	}

	final class ReportingSession
		implements SessionSource.Session
	{

		/**
		 * Opened on the first attach only. A sweep that finds no leaks therefore writes no events
		 * at all.
		 */
		EventLogScope handle;

		@Override
		public void attach(NamedDescriptor descriptor)
		{
			if (handle == null)
				handle = eventLogLazy.get().openScope(unclosedResourcesEvent, null);

			// For example, signature S, module Orders, method Post and priority 12 give "Not
			// closed: S [Orders.Post:12]".
			String description = String.format("Not closed: %s [%s.%s:%d]",
				descriptor.getName(),
				descriptor.getTitle(),
				descriptor.getDescription(),
				descriptor.getPriority());

			EventInfo eventInfo = new EventInfo(unclosedResourceEvent, importance);
			eventInfo.setProperty("Description", description);

			eventLogLazy.get().write(eventInfo, handle);
			logger.warn(description);
		}

		@Override
		public void close()
		{
			// The null check covers sessions that never attached anything, because no scope was
			// opened for them.
			if (handle != null)
			{
				handle.close();
			}
		}

	}

}
