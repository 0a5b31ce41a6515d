// Stand-in for the 1C:Element platform type EventInfo.
package com.e1c.g5rt.eventlog.clientapi;

import java.util.HashMap;
import java.util.Map;

public class EventInfo {

	private final EventName name;
	private final EventImportance importance;
	private final Map<String, String> properties = new HashMap<>();

	public EventInfo(EventName name, EventImportance importance) {
		this.name = name;
		this.importance = importance;
	}

	public EventName getName() {
		return name;
	}

	public EventImportance getImportance() {
		return importance;
	}

	public void setProperty(String key, String value) {
		properties.put(key, value);
	}

	public String getProperty(String key) {
		return properties.get(key);
	}
}
