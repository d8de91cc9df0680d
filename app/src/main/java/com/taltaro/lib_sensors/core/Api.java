/*
 * Holds the path appended to the configured host when reports are posted.
 */
package com.taltaro.lib_sensors.core;

public interface Api {

    String SENSORS_HOST = "/app/index/index";
}
