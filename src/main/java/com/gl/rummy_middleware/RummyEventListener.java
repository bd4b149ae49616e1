/*
 * Receives rummy events by type, with no data, a string, or key-value pairs.
 */
package com.gl.rummy_middleware;

import java.util.HashMap;

public interface RummyEventListener {
    void onRummyEvent(String eventType);

    void onRummyEvent(String eventType, String data);

    void onRummyEvent(String eventType, HashMap<String, String> data);
}
