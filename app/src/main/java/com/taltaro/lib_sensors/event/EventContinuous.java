package com.taltaro.lib_sensors.event;

import com.taltaro.lib_sensors.core.SensorsCore;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Events that go on over time (watching a video): each owner (a screen) keeps one out-token per
 * event name, so every new report of the same event replaces the queued one until the token is
 * cleared.
 */
public final class EventContinuous {
    private static final Map<String, Map<String, String>> TOKENS = new HashMap<>();

    private EventContinuous() {
    }

    public static synchronized void track(String owner, String eventName, String eventType, HashMap<String, Object> properties) {
        Map<String, String> tokens = TOKENS.get(owner);
        if (tokens == null) {
            tokens = new HashMap<>();
            TOKENS.put(owner, tokens);
        }
        String token = tokens.get(eventName);
        if (token == null) {
            token = UUID.randomUUID().toString();
            tokens.put(eventName, token);
        }
        SensorsCore.getInstance().insert(new EventData(token, eventName, eventType, properties));
    }

    /**
     * The owner's next reports start new events.
     */
    public static synchronized void clearToken(String owner) {
        TOKENS.remove(owner);
    }

    /**
     * Only the event that carries this out-token starts anew.
     */
    public static synchronized void clearToken(String owner, String outToken) {
        Map<String, String> tokens = TOKENS.get(owner);
        if (tokens != null) {
            tokens.values().remove(outToken);
        }
    }
}
