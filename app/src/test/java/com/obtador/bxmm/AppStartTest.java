/*
 * Robolectric tests of app start-up. They cover the order of init items read from the log, the
 * splash screen opening the guide, the privacy dialog and its stored consent, the guide's
 * last-page button, and a later start going straight to MainActivity. openGuide is the shared
 * path: launch the splash with a launcher intent, check that it started GuideActivity and is
 * finishing, then build the guide from that same intent. Stored KV values carry state from one
 * openGuide call to the next within a test.
 */
package com.obtador.bxmm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lorbenor.module_common.dialog.SecrecyDialog;
import com.obtador.lib_common.App;
import com.obtador.lib_common.utils.KVUtils;
import com.obtador.module_register_login.ui.login_new.LoginNewActivity;
import com.obtador.test.FreshApp;
import com.obtador.test.Views;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Rule
    public final FreshApp freshApp = new FreshApp();

    /** The init items' onCreate entries, in the order AppInitManager ran them. */
    private static List<String> initOrder() {
        List<String> order = new ArrayList<>();
        // Matches a message that starts with a non-space prefix, a colon, a word and " onCreate ".
        // For "x:TimberInit onCreate 5" group 1 is "TimberInit".
        Pattern itemRun = Pattern.compile("^\\S+:(\\w+) onCreate ");
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Null messages become "" so the matcher never gets null.
            Matcher m = itemRun.matcher(item.msg == null ? "" : item.msg);
            // Without MULTILINE, ^ anchors find to the start of the message, so the entry must
            // open the log line.
            if (m.find()) {
                order.add(m.group(1));
            }
        }
        return order;
    }

    private static Activity launch() {
        // Starts the splash the way the launcher would, with a MAIN intent in the LAUNCHER
        // category.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    private static GuideActivity openGuide() {
        Activity splash = launch();
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        assertNotNull("first run opens the guide", next);
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
        // Idling lets the guide's queued work, such as showing the dialog, run before tests look
        // for it.
        ShadowLooper.idleMainLooper();
        return guide;
    }

    @Test
    public void firstStartRunsTheInitItemsInOrderAndShowsTheGuideUnderThePrivacyDialog() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        // The list must match exactly: an added, missing or reordered item fails the test.
        assertEquals(List.of("TimberInit", "KVUtilsInit", "RouterInit", "OkgoInit", "BugglyInit", "TInit", "RoomInit",
                "SmartRefreshInit", "DebugInit", "SkinInit", "SensorsInit", "SocialApp"), initOrder());

        GuideActivity guide = openGuide();
        SecrecyDialog dialog = Views.find(guide.getWindow().getDecorView(), SecrecyDialog.class);
        assertNotNull(dialog);
        assertTrue(dialog.isShow());
        ViewPager pager = guide.findViewById(R.id.viewpage);
        // The guide has three pages, and the first page's title is checked.
        assertEquals(3, pager.getAdapter().getCount());
        TextView title = pager.getChildAt(0).findViewById(R.id.tv_title);
        assertEquals("晨光课堂APP", title.getText().toString());
    }

    @Test
    public void agreeingStoresTheConsentAndCancellingClosesTheApp() {
        GuideActivity guide = openGuide();
        SecrecyDialog dialog = Views.find(guide.getWindow().getDecorView(), SecrecyDialog.class);
        dialog.findViewById(R.id.btn_confirm).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShow());
        // get with default true gives false only when false was stored, which proves that
        // confirming saved the consent.
        assertEquals(false, KVUtils.get("key_show_private_policy", true));
        assertFalse(guide.isFinishing());

        // Consent given: the next start shows no dialog.
        GuideActivity again = openGuide();
        assertNull(Views.find(again.getWindow().getDecorView(), SecrecyDialog.class));

        // Storing true brings the dialog back; its cancel button then finishes the guide.
        KVUtils.put("key_show_private_policy", true);
        GuideActivity third = openGuide();
        Views.find(third.getWindow().getDecorView(), SecrecyDialog.class).findViewById(R.id.btn_cancel).performClick();
        assertTrue(third.isFinishing());
    }

    @Test
    public void theLastPageButtonEndsTheGuide() {
        GuideActivity guide = openGuide();
        ViewPager pager = guide.findViewById(R.id.viewpage);
        LinearLayout indicator = guide.findViewById(R.id.ll_indicator);
        assertEquals(3, indicator.getChildCount());
        // Jumps to the last page (index 2) without animation. The indicator then holds one child
        // instead of three, and that child is the button that is clicked.
        pager.setCurrentItem(2, false);
        ShadowLooper.idleMainLooper();
        assertEquals(1, indicator.getChildCount());
        indicator.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        // The click stores false under key_guide_switch, opens LoginNewActivity and finishes the
        // guide.
        assertEquals(false, KVUtils.get("key_guide_switch", true));
        Intent next = Shadows.shadowOf(guide).getNextStartedActivity();
        assertEquals(LoginNewActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void aLaterStartSkipsTheGuide() {
        // Storing false ahead of launch makes the splash skip the guide.
        KVUtils.put("key_guide_switch", false);
        Activity splash = launch();
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        // The first argument is the failure message; the check is that the splash opened
        // MainActivity.
        assertEquals("app/main/activity", MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
