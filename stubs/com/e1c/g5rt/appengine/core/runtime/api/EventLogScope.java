// Stand-in for the 1C:Element platform type EventLogScope.
package com.e1c.g5rt.appengine.core.runtime.api;

import com.e1c.g5rt.eventlog.clientapi.EventInfo;

import java.util.ArrayList;
import java.util.List;

/** Область журнала событий: событие области и записанные в неё события. */
public class EventLogScope {

	private final EventInfo event;
	private final List<EventInfo> events = new ArrayList<>();
	private boolean closed;

	EventLogScope(EventInfo event) {
		this.event = event;
	}

	public EventInfo getEvent() {
		return event;
	}

	public List<EventInfo> getEvents() {
		return events;
	}

	public boolean isClosed() {
		return closed;
	}

	public void close() {
		closed = true;
	}
}
