package com.taltaro.lib_sensors.event;

import com.taltaro.lib_sensors.core.SensorsCore;

import java.util.HashMap;

/**
 * Events that happen once.
 */
public final class EventSingle {
    static final String TYPE_SINGLE = "single";

    private EventSingle() {
    }

    /**
     * Queued for the next timed upload.
     */
    public static void track(String eventName, HashMap<String, Object> properties) {
        SensorsCore.getInstance().insert(new EventData(null, eventName, TYPE_SINGLE, properties));
    }

    /**
     * Sends everything waiting and then this event at once (a sign-in must not wait for the timer).
     */
    public static void trackAfterClear(String eventName, HashMap<String, Object> properties) {
        SensorsCore.getInstance().reportAllAndReportEvent(new EventData(null, eventName, TYPE_SINGLE, properties));
    }
}
