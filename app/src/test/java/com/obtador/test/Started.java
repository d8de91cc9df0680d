package com.obtador.test;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

/**
 * Screens a test has to follow: waits (idling the main looper) until an activity has started the
 * given screen, and returns that intent (or, with open, the started screen). Other starts on the way (a
 * permission request) are passed over.
 */
public final class Started {
    private Started() {
    }

    public static Intent await(Activity from, Class<? extends Activity> screen) {
        Intent[] found = new Intent[1];
        Await.until(screen.getSimpleName() + " started", () -> {
            Intent next;
            while (found[0] == null && (next = Shadows.shadowOf(from).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The screen, started from the intent that await() found. */
    public static <T extends Activity> T open(Activity from, Class<T> screen) {
        return Robolectric.buildActivity(screen, await(from, screen)).setup().get();
    }
}
