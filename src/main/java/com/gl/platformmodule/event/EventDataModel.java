/*
 * A string-to-string map handed to OnEventListener.onEvent as an event's data.
 */
package com.gl.platformmodule.event;

import java.util.HashMap;

public class EventDataModel extends HashMap<String, String> {
}
