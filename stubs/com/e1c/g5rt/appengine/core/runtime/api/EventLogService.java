// Stand-in for the 1C:Element platform type EventLogService.
package com.e1c.g5rt.appengine.core.runtime.api;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.eventlog.clientapi.EventInfo;

import java.util.ArrayList;
import java.util.List;

/** Журнал событий в памяти. */
public class EventLogService {

	private final List<EventLogScope> scopes = new ArrayList<>();

	public EventLogScope openScope(EventInfo event, @Nullable EventLogScope parent) {
		EventLogScope scope = new EventLogScope(event);
		scopes.add(scope);
		return scope;
	}

	public void write(EventInfo event, EventLogScope scope) {
		scope.getEvents().add(event);
	}

	public List<EventLogScope> getScopes() {
		return scopes;
	}
}
