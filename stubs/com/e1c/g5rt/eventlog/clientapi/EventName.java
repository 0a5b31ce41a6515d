// Stand-in for the 1C:Element platform type EventName.
package com.e1c.g5rt.eventlog.clientapi;

public record EventName(String name) {

	public static EventName valueOf(String name) {
		return new EventName(name);
	}
}
