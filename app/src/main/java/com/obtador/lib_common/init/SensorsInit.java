/*
 * Starts the data-collection SDK once, at app start.
 */
package com.obtador.lib_common.init;

import com.obtador.lib_common.constant.CommonConstants;
import com.obtador.lib_common.http.HttpApi;
import com.obtador.lib_common.utils.DeviceUtils;
import com.sankuai.erp.component.appinit.common.SimpleAppInit;
import com.taltaro.lib_sensors.SensorsSdk;

/**
 * 信息采集SDK初始化: events go to the data-report host under this device's id.
 */
public class SensorsInit extends SimpleAppInit {
    @Override
    public void onCreate() {
        // HttpApi.HOST_DATA_REPORT is read when HttpApi loads, so a domain saved later only
        // applies after a restart; DeviceUtils supplies the device id.
        SensorsSdk.init(mApplication, CommonConstants.SENSORS_ID, CommonConstants.SENSORS_SECRET,
                HttpApi.HOST_DATA_REPORT, CommonConstants.CHANNEL, DeviceUtils.produceDeviceId());
    }
}
