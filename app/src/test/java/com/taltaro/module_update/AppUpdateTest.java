/*
 * Tests the update offered by the version check against the backend. Each test sets the backend's
 * newest version, package bytes or an unreachable package path. It reaches UpdateDialogActivity
 * either by setting up MainActivity or by tapping 版本信息 in settings, then clicks the dialog's
 * confirm button. It then checks the dialog texts, whether the screen finishes, the install intent
 * and the downloaded file. Started.open picks the update screen out of the started intents,
 * Await.until idles the main looper while the download completes, and the FreshApp rule resets the
 * process-wide singletons after each test.
 */
package com.taltaro.module_update;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.obtador.backend.StandInBackend;
import com.obtador.bxmm.MainActivity;
import com.obtador.lib_common.R;
import com.obtador.lib_common.widget.dialog.OneButtonDialog;
import com.obtador.lib_common.widget.dialog.TwoButtonDialog;
import com.obtador.module_mine.ui.mine.MineTab;
import com.obtador.module_mine.ui.setup.SetupActivity;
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
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The update offered by the version check, from the main screen's start and from settings → 版本信息. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class AppUpdateTest {
    /**
     * The path the backend serves the update package at; setUnreachable takes it to make that one
     * download fail.
     */
    private static final String PACKAGE = "/app/download/bxmm.apk";

    /**
     * Runs after every test, cancelling requests in flight and clearing the singletons the app's
     * start fills, so the next test's Application starts as a new process would.
     */
    @Rule
    public final FreshApp freshApp = new FreshApp();

    private StandInBackend backend;

    @BeforeClass
    public static void startBackend() {
        StandInBackend.startForTests();
    }

    @Before
    public void setUp() {
        // The backend each test uses is the one startForTests returns here, reset before the test
        // touches its store.
        backend = StandInBackend.startForTests();
        backend.reset();
    }

    @Test
    public void fromTheStartANewerVersionIsDownloadedWithProgressCheckedAndInstalled() throws Exception {
        backend.store().setNewAppVersion("1.1.0");
        UpdateDialogActivity screen = updateScreen(Robolectric.buildActivity(MainActivity.class).setup().get());
        TwoButtonDialog dialog = Views.find(screen.getWindow().getDecorView(), TwoButtonDialog.class);
        assertEquals("发现新版本1.1.0", text(dialog, R.id.tv_title));

        dialog.findViewById(R.id.btn_confirm).performClick();
        // installer() returns only once an ACTION_VIEW start shows up, so the download has ended
        // by the time the progress text and the finishing screen are checked.
        Intent install = installer();
        assertEquals("正在下载100%", text(dialog, R.id.tv_body));
        assertTrue(screen.isFinishing());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.obtador.bxmm.fileprovider", install.getData().getAuthority());
        // The package is saved under the app's files dir as update/bxmm-<version>.apk, so 1.1.0
        // gives update/bxmm-1.1.0.apk; the byte comparison with the resource checks that the whole
        // package was written.
        File apk = new File(screen.getFilesDir(), "update/bxmm-1.1.0.apk");
        try (InputStream served = getClass().getResourceAsStream("/backend/main_app_package.apk")) {
            assertArrayEquals(served.readAllBytes(), Files.readAllBytes(apk.toPath()));
        }
    }

    @Test
    public void fromTheStartAnUnreachablePackageShowsTheFailedDownload() {
        backend.store().setNewAppVersion("1.1.0");
        // With the package path failing, the asserts below require the confirm button to stay
        // enabled and the update screen to stay open.
        backend.setUnreachable(PACKAGE, true);
        UpdateDialogActivity screen = updateScreen(Robolectric.buildActivity(MainActivity.class).setup().get());
        TwoButtonDialog dialog = Views.find(screen.getWindow().getDecorView(), TwoButtonDialog.class);

        dialog.findViewById(R.id.btn_confirm).performClick();
        Await.until("the failure", () -> "安装包下载失败，请检查网络后重试".equals(text(dialog, R.id.tv_body)));
        assertTrue(dialog.findViewById(R.id.btn_confirm).isEnabled());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void fromSettingsAPackageNotMatchingItsMd5IsDeletedAndNotInstalled() {
        backend.store().setNewAppVersion("1.2.0");
        // Damaged bytes replace the package, so per the test's name they fail the MD5 check. The
        // app must then delete the file and start nothing on the Application.
        backend.store().setAppPackage("damaged".getBytes(StandardCharsets.UTF_8));
        UpdateDialogActivity screen = updateScreen(tapVersionRow());
        TwoButtonDialog dialog = Views.find(screen.getWindow().getDecorView(), TwoButtonDialog.class);

        dialog.findViewById(R.id.btn_confirm).performClick();
        Await.until("the refusal", () -> "安装包已损坏，请重新下载".equals(text(dialog, R.id.tv_body)));
        assertFalse(new File(screen.getFilesDir(), "update/bxmm-1.2.0.apk").exists());
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void settingsSayTheAppIsTheLatestWhenTheLatestIsItsOwnVersion() {
        SetupActivity setup = tapVersionRow();
        // A current version is answered with a OneButtonDialog inside SetupActivity rather than
        // with UpdateDialogActivity, so the test waits for that dialog to appear.
        Await.until("the answer", () -> Views.find(setup.getWindow().getDecorView(), OneButtonDialog.class) != null);
        assertTrue(Views.texts(Views.find(setup.getWindow().getDecorView(), OneButtonDialog.class)).contains("当前已经是最新版本啦！"));
    }

    /** Settings, opened from the mine tab by a signed-in user, after a tap on 版本信息. */
    private SetupActivity tapVersionRow() {
        // Signs in through the backend first, since the route to settings is followed as a
        // signed-in user.
        SignIn.bySms(backend, "13800000001");
        MineTab tab = MineTab.open();
        tab.tapRow("设置");
        SetupActivity setup = Started.open(tab.activity, SetupActivity.class);
        // Views.tap lays the list out and sends a down/up pair at the row's centre, so the list's
        // own click handling reacts to the tap.
        Views.tap(setup.findViewById(com.obtador.module_mine.R.id.menu_list), "版本信息");
        return setup;
    }

    /** The update screen the version check started over `from`, opened. */
    private static UpdateDialogActivity updateScreen(Activity from) {
        return Started.open(from, UpdateDialogActivity.class);
    }

    /** The install request the app started, once it has. */
    private static Intent installer() {
        // The install request is looked for among the Application's started activities. Each check
        // pops one started intent, and any start that is not ACTION_VIEW is dropped.
        Application app = RuntimeEnvironment.getApplication();
        Intent[] found = new Intent[1];
        Await.until("the installer", () -> {
            Intent next = Shadows.shadowOf(app).getNextStartedActivity();
            if (next != null && Intent.ACTION_VIEW.equals(next.getAction())) {
                found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Reads a text view of the dialog by id; the tests pass tv_title and tv_body.
     */
    private static String text(TwoButtonDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
