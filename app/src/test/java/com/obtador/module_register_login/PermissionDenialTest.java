/*
 * Opens the new sign-in screen, takes the permission request it made from Robolectric's activity
 * shadow, and answers it with a denial for every requested permission. The denial must bring up a
 * TwoButtonDialog in the window. Its confirm button must start the app-details settings screen and
 * close the dialog.
 */
package com.obtador.module_register_login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.lxj.xpopup.core.BasePopupView;
import com.obtador.lib_common.R;
import com.obtador.lib_common.widget.dialog.TwoButtonDialog;
import com.obtador.module_register_login.ui.login_new.LoginNewActivity;
import com.obtador.test.FreshApp;
import com.obtador.test.Views;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/**
 * The sign-in screen asks for the phone and storage permissions; a denial reaches its dialog, whose
 * confirm button leads to the app's settings page.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionDenialTest {
    @Rule
    public final FreshApp freshApp = new FreshApp();

    @Test
    public void aDeniedPermissionShowsTheSettingsDialogAndItsConfirmOpensTheSettings() {
        LoginNewActivity activity = Robolectric.buildActivity(LoginNewActivity.class).setup().get();
        // Runs queued main-looper work, so a request posted during setup has been made before it
        // is read.
        ShadowLooper.idleMainLooper();
        ShadowActivity.PermissionsRequest request = Shadows.shadowOf(activity).getLastRequestedPermission();
        assertNotNull(request);
        // One entry per requested permission, each PERMISSION_DENIED, as a refusal of all of them
        // would be reported.
        int[] denied = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        // The result is delivered by hand with the request's own code, so the activity matches it
        // to the request it made.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        ShadowLooper.idleMainLooper();

        TwoButtonDialog dialog = Views.find(activity.getWindow().getDecorView(), TwoButtonDialog.class);
        assertNotNull("the denial dialog", dialog);
        // Empties the queue of started activities, so the next one read is the start the confirm
        // button makes.
        while (Shadows.shadowOf(activity).getNextStartedActivity() != null) {
            // drop the starts made on the way
        }
        dialog.findViewById(R.id.btn_confirm).performClick();
        ShadowLooper.idleMainLooper();
        Intent settings = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The confirm also closes the dialog.
        assertEquals(false, ((BasePopupView) dialog).isShow());
    }

}
