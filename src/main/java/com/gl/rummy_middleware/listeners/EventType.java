/*
 * Event kinds: a button click, and cash or free games starting or completing.
 */
package com.gl.rummy_middleware.listeners;

public enum EventType {
    button_click,
    cashGameStarted,
    freeGameStarted,
    cashGameCompleted,
    freeGameCompleted
}
