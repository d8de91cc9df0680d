/*
 * Drives the ICheckFreeCourse service, obtained from the component framework's ServiceManager,
 * against the backend for a signed-in phone user. The call to check shows an offer in the
 * activity's window. The test finds its texts by a depth-first walk of the view tree, taps the
 * activate button, and collects each callback answer in a list. The first check must answer true
 * and mark gift 9001 as claimed for the number, and a second check must then answer false.
 */
package com.obtador.module_register_login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.obtador.backend.StandInBackend;
import com.obtador.lib_common.service.ICheckFreeCourse;
import com.obtador.test.Await;
import com.obtador.test.FreshApp;
import com.xiaojinzi.component.impl.service.ServiceManager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** ICheckFreeCourse (registered by the registerlogin service table): the free courses waiting for the user's phone. */
@RunWith(RobolectricTestRunner.class)
public class CheckFreeCourseTest {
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

    /**
     * Depth-first search for a TextView whose text equals text exactly. It returns the first match
     * in child order, or null when none is under view.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aWaitingGiftIsOfferedAndActivatingClaimsIt() {
        SignIn.bySms(backend, "13800000001");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ICheckFreeCourse service = ServiceManager.get(ICheckFreeCourse.class);
        List<Boolean> answers = new ArrayList<>();

        // The callback can arrive after check returns, so answers is polled rather than read at
        // once.
        service.check(activity, answers::add);
        Await.until("the offer", () -> findText(activity.getWindow().getDecorView(), "您有2门课程可以免费激活！确定激活吗？") != null);
        findText(activity.getWindow().getDecorView(), "激活").performClick();
        Await.until("the activation", () -> answers.size() == 1);
        assertEquals(List.of(true), answers);
        // The backend records gift 9001 as claimed for this phone number.
        assertTrue(backend.store().giftClaimed("13800000001", "9001"));

        // Claimed: nothing is offered any more.
        service.check(activity, answers::add);
        Await.until("the second check", () -> answers.size() == 2);
        // The list keeps call order: true from the activation, then false from the check made
        // after it.
        assertEquals(List.of(true, false), answers);
    }
}
