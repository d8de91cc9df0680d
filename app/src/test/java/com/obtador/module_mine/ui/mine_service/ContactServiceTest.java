/*
 * Follows 我的客服 from the mine tab to one subject's contact page. The tab's row starts the service
 * list. The test builds that activity from the exact intent that was asked for, waits for the
 * subjects to load, taps one, and checks the contact page that opens. The backend is reset before
 * each test, and sign-in goes through SignIn.bySms.
 */
package com.obtador.module_mine.ui.mine_service;

import static com.obtador.module_course.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.obtador.backend.StandInBackend;
import com.obtador.module_course.R;
import com.obtador.module_course.ui.kefu.KefuActivity;
import com.obtador.module_mine.ui.mine.MineTab;
import com.obtador.module_register_login.SignIn;
import com.obtador.test.Await;
import com.obtador.test.FreshApp;
import com.obtador.test.Started;
import com.obtador.test.Views;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The mine tab's 我的客服: the subjects' list, then one subject's contact page (QR image and its number). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class ContactServiceTest {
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
    public void aSubjectsContactPageShowsItsServiceEntry() {
        // Signs in through the backend by SMS, so the tab opens as that phone's user.
        SignIn.bySms(StandInBackend.startForTests(), "13800000001");
        MineTab tab = MineTab.open();
        tab.tapRow("我的客服");
        // The row's route asks the application to start the screen. The intent is therefore read
        // from the application's shadow and used to build MineServiceActivity, so it gets the same
        // extras.
        Intent asked = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MineServiceActivity services = Robolectric.buildActivity(MineServiceActivity.class, asked).setup().get();
        RecyclerView list = services.findViewById(com.obtador.module_mine.R.id.service_rv);
        // The subjects arrive from the backend, so the test waits for the title before tapping it.
        Await.until("the subjects", () -> Views.texts(list).contains("英语四六级客服"));

        Views.tap(list, "英语四六级客服");
        KefuActivity page = Started.open(services, KefuActivity.class);
        // tv_name and btn_go come from module_course's R, the one imported here, because
        // KefuActivity belongs to that module.
        Await.until("the service entry", () -> "【四级学习顾问】".equals(text(page, R.id.tv_name)));
        assertEquals("点击复制微信号", text(page, R.id.btn_go));
    }
}
