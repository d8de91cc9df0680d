/*
 * Walks a cold launch through at most five screens. It builds SplashActivity from a launcher
 * intent, then repeatedly idles the main looper, prints the current activity, and builds whichever
 * activity it started next from that same intent. The walk stops early when nothing is started or
 * the intent has no component. Printing goes depth first through the decor view and lists the
 * non-empty text of each TextView that is visible and has an on-screen area.
 */
package com.obtador.bxmm;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtador.backend.StandInBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The README's start command: starts the app from its launcher under Robolectric, against the
 * stand-in backend, follows the screens it opens, and prints each screen with its visible texts.
 * Not a test (surefire's default patterns leave it out); run it with -Dtest=ShowStart.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowStart {

    @BeforeClass
    public static void backend() {
        // Starts the backend once before the walk. It is not reset here, so the walk sees the
        // backend's store as it stands.
        StandInBackend.startForTests();
    }

    @Test
    public void show() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.obtador.bxmm", "com.obtador.bxmm.SplashActivity");
        Activity activity = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        // Five hops bound the walk in case screens keep starting one another.
        for (int hop = 0; hop < 5; hop++) {
            ShadowLooper.idleMainLooper();
            print(activity);
            Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
            if (next == null || next.getComponent() == null) {
                break;
            }
            // The component's class is loaded and checked to be an Activity, so Robolectric can
            // build it with the same intent, extras included.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, next).setup();
            activity = controller.get();
        }
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getName() + (activity.isFinishing() ? " (finished)" : ""));
        // A finishing activity is printed with a marker, and its views are not walked.
        if (!activity.isFinishing()) {
            texts(activity.getWindow().getDecorView());
        }
    }

    private static void texts(View view) {
        // A view that is not VISIBLE, or has no part on screen per getGlobalVisibleRect, is
        // skipped along with all its children.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Line breaks become spaces, so each text prints on one line.
            System.out.println("   " + ((TextView) view).getText().toString().replace("\n", " "));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
