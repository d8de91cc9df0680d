/*
 * Sets telphone_collect_switch to 1 in the backend's app config before any test runs, then waits
 * until SettingUtils.getForceBindPhone turns true. The backend is reset afterwards, so classes
 * that run later see the default config.
 */
package com.obtador.lib_common;

import com.obtador.backend.StandInBackend;
import com.obtador.lib_common.utils.SettingUtils;
import com.obtador.test.Await;
import com.obtador.test.FreshApp;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app config's telphone_collect_switch, read at start, turns forced phone binding on.
 */
@RunWith(RobolectricTestRunner.class)
public class ForcedPhoneBindingConfigTest {
    @Rule
    public final FreshApp freshApp = new FreshApp();

    @BeforeClass
    public static void switchOn() {
        // The reset comes first, so the switch is the only change. It is set in BeforeClass, ahead
        // of the rule and the test.
        StandInBackend.startForTests().reset();
        StandInBackend.startForTests().setAppConfig("telphone_collect_switch", 1);
    }

    @AfterClass
    public static void resetBackend() {
        StandInBackend.startForTests().reset();
    }

    @Test
    public void theSwitchOnForcesPhoneBinding() {
        Await.until("forced binding", SettingUtils::getForceBindPhone);
    }
}
