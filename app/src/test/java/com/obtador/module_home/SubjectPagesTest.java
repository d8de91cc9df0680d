/*
 * Drives the signed-in home tab under Robolectric and checks that what the user sets on a subject
 * page is reflected after a server round trip. Each test hosts the tab fragment from the
 * IHomeFragmentProvider service in a bare FragmentActivity. openPage then switches to one subject
 * tab and waits until that page's list shows an expected text. head and shown read the first row
 * and a TextView in it. The Putonghua test opens the page a second time so its check runs against
 * freshly built views rather than the ones it clicked.
 */
package com.obtador.module_home;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obtador.backend.StandInBackend;
import com.obtador.lib_common.service.IHomeFragmentProvider;
import com.obtador.lib_common.widget.flycotablayout.SkinSlidingTabLayout;
import com.obtador.module_home.ui.home_sub.HomeSubFragment;
import com.obtador.module_home.ui.putonghua.PutonghuaFragment;
import com.obtador.module_register_login.SignIn;
import com.obtador.test.Await;
import com.obtador.test.FreshApp;
import com.obtador.test.Views;
import com.xiaojinzi.component.impl.service.ServiceManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Subject pages of the home tab, signed in: what the user sets there comes back from the server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class SubjectPagesTest {
    @Rule
    public final FreshApp freshApp = new FreshApp();

    /**
     * Runs before each test. reset clears the backend's state, so levels, dates or reminders from
     * an earlier test cannot show up. Signing in afterwards means every page loads as this phone's
     * user.
     */
    @Before
    public void signIn() {
        StandInBackend backend = StandInBackend.startForTests();
        backend.reset();
        SignIn.bySms(backend, "13800000001");
    }

    /** The list of subject tab `index` of a newly opened home tab, once its page shows text. */
    private static RecyclerView openPage(int index, Class<? extends Fragment> type, String text) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The lambda handed to provider does nothing in these tests.
        Fragment tab = ServiceManager.get(IHomeFragmentProvider.class).provider(state -> {
        });
        // commitNow attaches the fragment synchronously, so requireView on the next line already
        // has a view.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // Picking a tab waits until the pager has an adapter, so setCurrentTab never runs against
        // a pager with no pages.
        Await.until("the subject tabs", () -> ((ViewPager) tab.requireView().findViewById(R.id.view_page)).getAdapter() != null);
        ((SkinSlidingTabLayout) tab.requireView().findViewById(R.id.ctl_top)).setCurrentTab(index);
        // A one-element array lets the polling lambda store the list it finds, because locals
        // captured by a lambda must be effectively final.
        RecyclerView[] list = new RecyclerView[1];
        Await.until(type.getSimpleName() + " showing " + text, () -> {
            // The child fragments are scanned again on every poll, since the one for the picked
            // tab may get its view only later. If several match, the last one with a view wins.
            for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) {
                    list[0] = f.requireView().findViewById(R.id.rv_list);
                }
            }
            // Both a found list and the expected text are required, so a page that is still empty
            // keeps the wait going.
            return list[0] != null && Views.texts(list[0]).contains(text);
        });
        return list[0];
    }

    private static View head(RecyclerView list) {
        // Row 0 is the head holding the level and date controls. findViewByPosition returns null
        // when that row is not currently laid out.
        return list.getLayoutManager().findViewByPosition(0);
    }

    private static String shown(View row, int id) {
        // Throws if the row has no view with that id, or if that view is not a TextView.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void aPutonghuaLevelAndDateSetShowInTheHeadAndOnAReopenedPage() {
        // Tab index 3 must be a PutonghuaFragment page, and the wait ends only when its list shows
        // 设置等级.
        RecyclerView page = openPage(3, PutonghuaFragment.class, "设置等级");
        head(page).findViewById(R.id.cl_4).performClick();
        // Running the posted main-thread work first makes the menu that cl_4 opened findable from
        // the root view.
        ShadowLooper.idleMainLooper();
        Views.tap(page.getRootView().findViewById(R.id.menu_list), "二级甲等");
        // The head is polled rather than asserted at once, because the chosen level shows only
        // after it has come back from the server.
        Await.until("the level in the head", () -> "二级甲等".equals(shown(head(page), R.id.tv_level)));

        // The date picker opens on today; 确定 sets it: the exam is 1 day away, today counted.
        head(page).findViewById(R.id.cl_3).performClick();
        ShadowLooper.idleMainLooper();
        // Clicks every touchable TextView reading 确定 in the latest dialog, which is the date
        // picker that cl_3 just opened.
        for (View v : ShadowDialog.getLatestDialog().getWindow().getDecorView().getTouchables()) {
            if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) {
                v.performClick();
            }
        }
        Await.until("the date in the head", () -> "1天".equals(shown(head(page), R.id.tv_time)));

        // A second openPage builds a new host and a new tab. The 1天 read here therefore comes from
        // what the server returns, not from the first page's views. Waiting for 二级甲等 ensures the
        // head has loaded the stored settings before tv_time is read.
        RecyclerView again = openPage(3, PutonghuaFragment.class, "二级甲等");
        assertEquals("1天", shown(head(again), R.id.tv_time));
    }

    @Test
    public void aReminderSetOnASubjectPageReadsCancelAndASecondPressCancelsIt() {
        // Tab index 2 is a HomeSubFragment page whose list holds the 高数基础速成 拼团预约 row.
        RecyclerView list = openPage(2, HomeSubFragment.class, "高数基础速成 拼团预约");
        assertEquals("提醒我", shown(Views.row(list, "高数基础速成 拼团预约"), R.id.btn_buy));
        // The row is looked up again before each click and each check, because the list may rebind
        // or replace row views after the data changes.
        Views.row(list, "高数基础速成 拼团预约").findViewById(R.id.btn_buy).performClick();
        Await.until("the reminder set", () -> "取消提醒".equals(shown(Views.row(list, "高数基础速成 拼团预约"), R.id.btn_buy)));
        // A second press on the same button must switch it back from 取消提醒 to 提醒我.
        Views.row(list, "高数基础速成 拼团预约").findViewById(R.id.btn_buy).performClick();
        Await.until("the reminder cancelled", () -> "提醒我".equals(shown(Views.row(list, "高数基础速成 拼团预约"), R.id.btn_buy)));
    }
}
