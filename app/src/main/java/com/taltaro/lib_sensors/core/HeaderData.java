/*
 * Plain holder for device, system, app and channel values that SensorsCore sends as common HTTP
 * headers.
 */
package com.taltaro.lib_sensors.core;

public class HeaderData{
    public String logDeviceProducer;
    public String logDeviceVersion;
    public String logSystemVersion;
    public String logAppVersion;
    public String logPlatformChannel;
    public String logPlatformType;
}
