package com.gl.rummy_middleware;

import android.content.Context;

import com.gl.platformmodule.core.TLog;
import com.gl.platformmodule.event.EventDataModel;
import com.gl.rummy_middleware.listeners.EventType;
import com.gl.rummy_middleware.listeners.OnEventListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Event Service Used for Global Event Handling
 *
 */
public class EventService {

    /**
     * The map is static and shared by the whole process. A listener stays registered until
     * removeEventHandler drops it.
     */
    private static final String TAG = EventService.class.getName();
    private static final HashMap<EventType,List<OnEventListener>> eventListenersMapping = new HashMap<>();

    /**
     * Execute Button Click Event
     * @param context event context
     * @param screenName screen name where user clicked
     */
    public static void onEvent(Context context, EventType event, String screenName) {
        // This is not dispatched under its own type. Listeners of button_click receive it, with
        // the original type's name under "Type".
        EventDataModel evenDataModel = new EventDataModel();
        evenDataModel.put("screen_name", screenName);
        evenDataModel.put("Type", event.toString());

        onEvent(context, EventType.button_click, evenDataModel);
    }

    /**
     * Execute Events
     * @param context event context
     * @param event event type
     */
    public static void onEvent(Context context, EventType event) {
        onEvent(context, event, new EventDataModel());
    }

    /**
     * Execute Events with Data
     * @param context event context
     * @param event event type
     * @param eventDataModel event additional data
     */
    public static void onEvent(Context context, EventType event, EventDataModel eventDataModel) {
        try {
            if (eventListenersMapping.containsKey(event)) {
                // Each listener runs in its own try, so one that throws does not stop the rest.
                // The loop runs over a copy of the list, so a listener may add or remove handlers
                // for the same event; such changes take effect from the next event.
                for (OnEventListener onEventListener : new ArrayList<>(eventListenersMapping.get(event))) {
                    try {
                        onEventListener.onEvent(context, event, eventDataModel);
                    } catch (Exception e) {
                        TLog.e(TAG, e);
                    }
                }
            }
        } catch (Exception e) {
            TLog.e(TAG, e);
        }
    }

    /**
     * Add Event Handler
     * @param event event type
     * @param onEventListener event hanlder
     */
    public static void addEventHandler(EventType event, OnEventListener onEventListener) {
        // The list is created on first registration, so an event with no handlers simply has no
        // entry.
        if (!eventListenersMapping.containsKey(event)) {
            eventListenersMapping.put(event, new ArrayList<>());
        }

        // Duplicates are not checked. A listener added twice is called twice per event.
        eventListenersMapping.get(event).add(onEventListener);
    }

    /**
     * Remove Event Handler
     * @param event event type
     * @param onEventListener event hanlder
     */
    public static void removeEventHandler(EventType event, OnEventListener onEventListener) {
        // Only the first equal entry is removed. An emptied list stays in the map.
        if (eventListenersMapping.containsKey(event) && eventListenersMapping.get(event).contains(onEventListener)) {
            eventListenersMapping.get(event).remove(onEventListener);
        }
    }
}
