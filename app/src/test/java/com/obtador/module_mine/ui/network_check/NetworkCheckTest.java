/*
 * Runs the network check screen through its route and waits for every step to pass. A tap starts
 * the checks. The test then keeps draining the main looper and sleeping in real time until the
 * button reads 重新检测 or 20 seconds pass, then checks each step's line in the step view. The backend
 * is reset before each test so that the server checks reach it.
 */
package com.obtador.module_mine.ui.network_check;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.obtador.backend.StandInBackend;
import com.obtador.module_mine.R;
import com.obtador.test.FreshApp;
import com.obtador.test.Started;
import com.obtador.test.Views;
import com.xiaojinzi.component.impl.Router;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/**
 * The network check (route mine/network/check/activity): its ping and DNS checks go to the setting
 * bxmm.netcheck.host (loopback when unset) and its two server checks to the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class NetworkCheckTest {
    @Rule
    public final FreshApp freshApp = new FreshApp();

    @BeforeClass
    public static void startBackend() {
        StandInBackend.startForTests();
    }

    @Before
    public void setUp() {
        StandInBackend.startForTests().reset();
    }

    @Test
    public void theCheckRunsAgainstThisMachine() throws InterruptedException {
        // A bare FragmentActivity is enough to forward the route from.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Router.with(host).hostAndPath("mine/network/check/activity").forward();
        NetworkCheckActivity check = Started.open(host, NetworkCheckActivity.class);
        TextView button = check.findViewById(R.id.btn_test);

        button.performClick();
        // Each passed check waits a second before the next one.
        long end = System.currentTimeMillis() + 20_000;
        // The button reads 重新检测 only once the checks are over, so this text is the end signal.
        while (!"重新检测".contentEquals(button.getText()) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // One last drain, so the final step's text is in the view before it is read.
        ShadowLooper.idleMainLooper();
        List<String> steps = Views.texts(check.findViewById(R.id.stepview));
        // The step list is the failure message, so a failure shows how far the checks got.
        assertTrue(String.valueOf(steps), "重新检测".contentEquals(button.getText()));

        for (String step : new String[]{"DNS配置是否正常:正常", "服务器连接是否正常:正常",
                "视频播放地址连接是否正常:正常", "视频鉴权地址连接是否正常:正常", "备用服务器连接是否正常:正常"}) {
            // startsWith accepts any text that follows the 正常 result within a step's line.
            assertTrue(step + " in " + steps, steps.stream().anyMatch(s -> s.startsWith(step)));
        }
    }
}
