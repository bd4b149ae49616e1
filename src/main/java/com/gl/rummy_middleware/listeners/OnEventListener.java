/*
 * Receives an event with its kind, its data map and the caller's Context.
 */
package com.gl.rummy_middleware.listeners;

import android.content.Context;

import com.gl.platformmodule.event.EventDataModel;

public interface OnEventListener {
    void onEvent(Context context, EventType event, EventDataModel eventDataModel);
}
