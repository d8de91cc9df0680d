/*
 * Opens the daily English word screen the way a jump of type 8 does, and checks both the loaded
 * page and the empty page. open signs in, hands JumpHelper the jump JSON on a bare host activity,
 * asserts which activity it started, and builds that activity from the recorded Intent. The
 * backend is started once for the class and reset before each test. The empty case first makes the
 * word request fail with failNext.
 */
package com.obtador.module_home.ui.daily_english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.lorbenor.module_common.JumpHelper;
import com.obtador.backend.StandInBackend;
import com.obtador.lib_common.http.HttpApi;
import com.obtador.module_home.R;
import com.obtador.test.Await;
import com.obtador.test.FreshApp;
import com.obtador.module_register_login.SignIn;
import com.obtador.test.Views;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The daily English word as a jump of type 8 opens it, signed in. */
@RunWith(RobolectricTestRunner.class)
public class DailyEnglishWordTest {
    @Rule
    public final FreshApp freshApp = new FreshApp();

    private static StandInBackend backend;

    @BeforeClass
    public static void startBackend() {
        backend = StandInBackend.startForTests();
    }

    @Before
    public void resetBackend() {
        backend.reset();
    }

    private DailyEnglishWordActivity open() {
        // Signing in comes before the jump, so the screen loads as the signed-in user.
        SignIn.bySms(backend, "13800000001");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new JumpHelper().functionJump(host, "{\"jump_type\":8,\"android_version\":\"1.0.0\"}", null);
        // Running the main looper lets the jump's startActivity be recorded before
        // getNextStartedActivity reads it.
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(DailyEnglishWordActivity.class.getName(), next.getComponent().getClassName());
        // Robolectric does not launch started activities on its own. Building one from the
        // recorded Intent hands over whatever extras the jump put in it.
        return Robolectric.buildActivity(DailyEnglishWordActivity.class, next).setup().get();
    }

    @Test
    public void theWordOfTheDayShowsWithItsShareButton() {
        DailyEnglishWordActivity screen = open();
        View share = screen.findViewById(R.id.down_share);
        // The share button is awaited rather than asserted, because it becomes shown only after
        // the word has loaded.
        Await.until("the word's image and share button", share::isShown);
        assertTrue(share.isClickable());
        assertTrue(Views.texts(screen.getWindow().getDecorView()).contains("每日英语"));
        // The empty-page message must be absent when a word loaded.
        assertFalse(Views.texts(screen.getWindow().getDecorView()).contains("亲，今日没有推荐哦"));
    }

    @Test
    public void withoutAWordTheScreenSaysSoAndOffersNoShare() {
        // Must come before open, because the request is made while the screen is being set up. The
        // next DAILY_ENGLISH_WORD call then fails with code 5001 and that message.
        backend.failNext(HttpApi.DAILY_ENGLISH_WORD, 5001, "今日暂无");
        DailyEnglishWordActivity screen = open();
        Await.until("the empty page", () -> Views.texts(screen.getWindow().getDecorView()).contains("亲，今日没有推荐哦"));
        // In the empty case the share button stays hidden.
        assertFalse(screen.findViewById(R.id.down_share).isShown());
    }
}
