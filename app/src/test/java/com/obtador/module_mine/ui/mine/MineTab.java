/*
 * Puts the mine tab on screen the way the main screen does: it gets the fragment from the
 * IMineFragmentProvider service, adds it to a plain host activity, and lets tests reach its views.
 * signIn records a sign-in without any login screen and must run before open, so the fragment
 * starts signed in. row, content and tapRow find menu rows by their title text within the laid-out
 * RecyclerView.
 */
package com.obtador.module_mine.ui.mine;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.obtador.lib_common.service.IBuildNewOkHttpClient;
import com.obtador.lib_common.service.IMineFragmentProvider;
import com.obtador.lib_common.utils.SettingUtils;
import com.obtador.module_mine.R;
import com.xiaojinzi.component.impl.service.ServiceManager;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * The mine tab as the main screen shows it: the fragment from the IMineFragmentProvider service,
 * added to a host activity.
 */
public final class MineTab {
    public final FragmentActivity activity;
    public final Fragment fragment;
    /**
     * Collects each value the fragment passes back through the callback handed to provider.
     */
    final List<Integer> scrollStates = new ArrayList<>();

    private MineTab() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // scrollStates::add is given as the fragment's callback, so tests can read what the
        // fragment reports.
        fragment = ServiceManager.get(IMineFragmentProvider.class).provider(scrollStates::add);
        // commitNow attaches the fragment at once, so its views can be found as soon as the
        // constructor returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Runs the fragment's posted start-up work, such as its first requests and observers,
        // before open returns.
        ShadowLooper.idleMainLooper();
    }

    public static MineTab open() {
        return new MineTab();
    }

    /** What the app keeps once a sign-in succeeds: the token through the token service, the flags. */
    public static void signIn(String token, boolean phoneBound) {
        // Stores the token through the IBuildNewOkHttpClient service as a real sign-in does. The
        // two flags then mark the user signed in and record whether a phone is bound.
        ServiceManager.get(IBuildNewOkHttpClient.class).newBuild(token);
        SettingUtils.setLogin(true);
        SettingUtils.setBindPhone(phoneBound);
    }

    public TextView text(int id) {
        // Searches the whole activity, so any id inside the fragment's layout can be found.
        return activity.findViewById(id);
    }

    /** The menu row whose title is title. */
    public View row(String title) {
        RecyclerView list = activity.findViewById(R.id.rv_menu);
        // Only rows currently laid out as children are searched. A row scrolled off screen is not
        // found and ends in the AssertionError, which is why the tests use a tall screen
        // configuration.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.title);
            if (t != null && title.contentEquals(t.getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no menu row " + title);
    }

    public String content(String title) {
        return ((TextView) row(title).findViewById(R.id.tv_content)).getText().toString();
    }

    /** A finger's tap on the row, as the list's item-touch listener receives it. */
    public void tapRow(String title) {
        RecyclerView list = activity.findViewById(R.id.rv_menu);
        View row = row(title);
        // getLeft and getTop are relative to the list, so this is the row's centre in the list's
        // own coordinates; a row 360 wide with left 0 gives x = 180.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
        // UP comes 20 ms after DOWN at the same point, so the touch listener reads a tap, not a
        // drag or a long press.
        MotionEvent up = MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0);
        list.dispatchTouchEvent(down);
        list.dispatchTouchEvent(up);
        // Both events go back to the pool only after dispatch has finished with them.
        down.recycle();
        up.recycle();
        // The tap's handler may post its navigation, so the looper is drained before the caller
        // checks for a started screen.
        ShadowLooper.idleMainLooper();
    }
}
