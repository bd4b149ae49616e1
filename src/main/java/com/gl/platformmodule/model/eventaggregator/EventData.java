/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.gl.platformmodule.model.eventaggregator;

public class EventData {
}
