// Stand-in for the 1C:Element platform type EventImportance.
package com.e1c.g5rt.eventlog.clientapi;

public enum EventImportance {
	GENERAL
}
