/*
 * Request body pairing an event name, fixed at construction, with a params string set afterwards.
 */
package com.gl.platformmodule.model;

public class PlayerExchangeAuthRequest {
    private String event;
    private String params;

    public PlayerExchangeAuthRequest(String event) {
        this.event = event;
    }

    public String getEvent() {
        return this.event;
    }

    public String getParams() {
        return this.params;
    }

    public void setParams(String params) {
        this.params = params;
    }
}
