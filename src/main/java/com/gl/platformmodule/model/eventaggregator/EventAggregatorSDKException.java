/*
 * Checked exception for event aggregator SDK failures, carrying a message and optionally the
 * underlying cause.
 */
package com.gl.platformmodule.model.eventaggregator;

public class EventAggregatorSDKException extends Exception {

    public EventAggregatorSDKException(String message) {
        super(message);
    }

    public EventAggregatorSDKException(String message, Throwable cause) {
        super(message, cause);
    }
}
