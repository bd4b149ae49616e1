/*
 * Gson target for the ticket reply; with no fields, nothing is kept.
 */
package com.gl.platformmodule.model;

public class TicketRaiseResponse {
}
