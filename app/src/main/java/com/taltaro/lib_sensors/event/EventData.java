package com.taltaro.lib_sensors.event;

import java.io.Serializable;
import java.util.HashMap;
import java.util.UUID;

/**
 * One recorded event as it waits in the cache for upload. outToken identifies it: an event stored
 * again under the same token replaces the older one.
 */
public class EventData implements Serializable {
    public String loginId;
    public String deviceId;
    public String outToken;
    public String eventName;
    public String eventType;
    public long time;
    public HashMap<String, Object> data;

    EventData(String outToken, String eventName, String eventType, HashMap<String, Object> data) {
        this.loginId = EventConfig.getLoginId();
        this.deviceId = EventConfig.getDeviceId();
        this.outToken = outToken == null ? UUID.randomUUID().toString() : outToken;
        this.eventName = eventName;
        this.eventType = eventType;
        this.time = System.currentTimeMillis() / 1000;
        this.data = data;
    }

    @Override
    public String toString() {
        return "EventData{" + eventName + ", type=" + eventType + ", token=" + outToken + ", data=" + data + "}";
    }
}
