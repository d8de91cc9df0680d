/*
 * Checks the subject picker that the home tab opens for a result, and that the picked subject
 * moves the tab's pager. The test hosts the home fragment in a bare activity and waits for four
 * subject pages. It clicks iv_subject and builds SubjectSelectActivity from the recorded
 * for-result Intent. It taps 数学 and reads the result code and subjectId. Finally it hands that
 * result back to the host so the tab can act on it. No sign-in happens here.
 */
package com.obtador.module_home.ui.subject_select;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obtador.backend.StandInBackend;
import com.obtador.lib_common.service.IHomeFragmentProvider;
import com.obtador.module_home.R;
import com.obtador.test.Await;
import com.obtador.test.FreshApp;
import com.obtador.test.Views;
import com.xiaojinzi.component.impl.service.ServiceManager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** The subject picker as the home tab opens it (its subject button, for a result). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class SubjectSelectTest {
    @Rule
    public final FreshApp freshApp = new FreshApp();

    @BeforeClass
    public static void backend() {
        StandInBackend.startForTests();
    }

    @Before
    public void resetBackend() {
        // Resets the backend before each test, so the subject list comes from a fresh state.
        StandInBackend.startForTests().reset();
    }

    @Test
    public void thePickerListsTheSubjectsAndThePickSwitchesTheHomeTab() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment tab = ServiceManager.get(IHomeFragmentProvider.class).provider(state -> {
        });
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        ViewPager pager = tab.requireView().findViewById(R.id.view_page);
        // The count must be exactly 4 before iv_subject is used.
        Await.until("the subject tabs", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4);

        tab.requireView().findViewById(R.id.iv_subject).performClick();
        // The click starts the picker for a result, which Robolectric records as a separate entry
        // with its request code.
        ShadowActivity.IntentForResult asked = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(SubjectSelectActivity.class.getName(), asked.intent.getComponent().getClassName());

        SubjectSelectActivity picker = Robolectric.buildActivity(SubjectSelectActivity.class, asked.intent).setup().get();
        RecyclerView list = picker.findViewById(R.id.rv_list);
        // Exactly four rows, in this order, are expected.
        Await.until("the subjects", () -> Views.texts(list).size() == 4);
        assertEquals(List.of("首页", "英语", "数学", "普通话"), Views.texts(list));

        Views.tap(list, "数学");
        // A tap on a subject must finish the picker with RESULT_OK. The subjectId extra must be
        // 2002 for 数学, and the default of 0 would fail the check.
        assertTrue(picker.isFinishing());
        ShadowActivity pickerShadow = shadowOf(picker);
        assertEquals(Activity.RESULT_OK, pickerShadow.getResultCode());
        Intent result = pickerShadow.getResultIntent();
        assertEquals(2002, result.getIntExtra("subjectId", 0));

        // receiveResult finds the request code by matching asked.intent, so the same Intent that
        // was started has to be passed back.
        shadowOf(host).receiveResult(asked.intent, pickerShadow.getResultCode(), result);
        // 数学 sits at index 2 in the picker's list of 首页, 英语, 数学, 普通话, and the pager must land on
        // page 2 as well.
        assertEquals(2, pager.getCurrentItem());
    }
}
