/*
 * Checks that night mode loads the night.skin skin through the skin-support library, and that
 * turning it off restores the app's own colours. The mine tab's name colour is the probe: DAY
 * without the skin, NIGHT with it. Night mode is switched three ways: by the settings switch, by a
 * system configuration change while following the system, and by a simulated restart that rebuilds
 * the skin manager from the stored preference. A last test opens the shipped skin file as
 * resources and checks every id in the skin module's R class against it.
 */
package com.obtador.module_mine.ui.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.res.AssetManager;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obtador.backend.StandInBackend;
import com.obtador.bxmm.MainActivity;
import com.obtador.lib_common.App;
import com.obtador.lib_common.init.SkinInit;
import com.obtador.lib_common.utils.SettingUtils;
import com.obtador.module_mine.R;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import skin.support.SkinCompatManager;
import skin.support.content.res.SkinCompatResources;
import skin.support.utils.SkinPreference;

/** Night mode: the skin night.skin (skin, shipped in the assets) over the app's own colours. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class NightModeTest {
    /** textColorPrimary, which the mine tab's name shows: the app's own and the skin's. */
    private static final int DAY = 0xFF222222, NIGHT = 0xFFE6E6E6;

    @Rule
    public final FreshApp freshApp = new FreshApp();

    /**
     * Obtained and reset before each test so server-side state does not carry from one test into
     * the next.
     */
    private StandInBackend backend;

    @BeforeClass
    public static void startBackend() {
        StandInBackend.startForTests();
    }

    @Before
    public void setUp() {
        backend = StandInBackend.startForTests();
        backend.reset();
    }

    @Test
    public void theSettingsSwitchSkinsTheMainScreenAndTurnedOffRestoresItsColour() {
        SignIn.bySms(backend, "13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View mine = mineTab(main);
        TextView name = mine.findViewById(R.id.tv_name);
        // Baseline before any switch: with no skin loaded, the name uses the app's own colour.
        assertEquals(DAY, name.getCurrentTextColor());

        RecyclerView list = settings(main, mine);
        // The row is found by its label; the switch widget inside it carries the id
        // sb_default_address.
        Views.row(list, "夜间模式").findViewById(R.id.sb_default_address).performClick();

        assertEquals("night.skin", SkinPreference.getInstance().getSkinName());
        assertTrue(SettingUtils.isDarkMode());
        // A manual switch also leaves follow-system mode off.
        assertFalse(SettingUtils.isDarkFollowSystem());
        assertEquals(NIGHT, name.getCurrentTextColor());

        Views.row(list, "夜间模式").findViewById(R.id.sb_default_address).performClick();
        // An empty skin name means no skin is loaded over the app's resources.
        assertEquals("", SkinPreference.getInstance().getSkinName());
        assertFalse(SettingUtils.isDarkMode());
        assertEquals(DAY, name.getCurrentTextColor());
    }

    @Test
    public void followingTheSystemANightConfigurationLoadsTheSkinAndADayOneRestoresTheDefault() {
        // Follow-system is on in a fresh app, and the two configuration changes below depend on
        // it.
        assertTrue(SettingUtils.isDarkFollowSystem());
        TextView name = mineTab(Robolectric.buildActivity(MainActivity.class).setup().get()).findViewById(R.id.tv_name);

        changeConfiguration("+night");
        assertEquals("night.skin", SkinPreference.getInstance().getSkinName());
        assertTrue(SettingUtils.isDarkMode());
        assertEquals(NIGHT, name.getCurrentTextColor());

        changeConfiguration("+notnight");
        assertEquals("", SkinPreference.getInstance().getSkinName());
        assertFalse(SettingUtils.isDarkMode());
        assertEquals(DAY, name.getCurrentTextColor());
    }

    @Test
    public void theSkinTurnedOnIsBackAfterARestart() throws Exception {
        SignIn.bySms(backend, "13800000001");
        MainActivity before = Robolectric.buildActivity(MainActivity.class).setup().get();
        Views.row(settings(before, mineTab(before)), "夜间模式").findViewById(R.id.sb_default_address).performClick();
        // A new process: no skin in memory, the skin framework set up again by its init item.
        SkinCompatResources.setSkin(null, null);
        // Clears the library's singleton by reflection, as a new process would, so SkinInit builds
        // a new manager instead of finding the old one with the skin still loaded.
        Field instance = SkinCompatManager.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        // The rebuilt manager must load the skin from the stored preference alone; the new
        // MainActivity's name colour checks that it did.
        SkinInit init = new SkinInit();
        init.setApplication(App.getApp());
        init.onCreate();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(NIGHT, ((TextView) mineTab(main).findViewById(R.id.tv_name)).getCurrentTextColor());
    }

    @Test
    public void theShippedSkinsIdsAreThoseOf002SkinsR() throws Exception {
        // Copied to a real file first because addAssetPath takes a file-system path, not an asset
        // name.
        File file = new File(App.getApp().getCacheDir(), "night.skin");
        try (InputStream in = App.getApp().getAssets().open("night.skin")) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        AssetManager assets = new AssetManager();
        // addAssetPath returns a non-zero cookie once the path is added; 0 means it was not.
        assertTrue(assets.addAssetPath(file.getPath()) != 0);
        Resources skin = new Resources(assets, App.getApp().getResources().getDisplayMetrics(), App.getApp().getResources().getConfiguration());
        int count = 0;
        // Walks each nested class of the skin module's R, one per resource type. Each field's
        // constant is compared with the id the skin file gives for the same name and type in
        // package com.obtador.bxmm.skin.
        for (Class<?> type : com.obtador.bxmm.skin.R.class.getDeclaredClasses()) {
            for (Field id : type.getDeclaredFields()) {
                assertEquals(id.getName(), id.getInt(null), skin.getIdentifier(id.getName(), type.getSimpleName(), "com.obtador.bxmm.skin"));
                count++;
            }
        }
        // Pins the total number of ids at 219 fields across all types, so an added or dropped
        // resource also fails here.
        assertEquals(219, count);
    }

    /** The main screen's mine tab, opened from the bottom bar (the shown fragment with the user's name). */
    private static View mineTab(MainActivity main) {
        // ll_mine is the bottom bar's mine entry; idling lets the fragment switch commit before
        // the fragments are listed.
        main.findViewById(com.obtador.bxmm.R.id.ll_mine).performClick();
        ShadowLooper.idleMainLooper();
        // Picks the visible fragment whose view holds tv_name; findFirst().get() throws if no such
        // fragment is shown.
        return main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.isVisible() && f.getView() != null && f.getView().findViewById(R.id.tv_name) != null)
                .findFirst().get().requireView();
    }

    /** The settings screen's list, opened from the mine tab's 设置, once it shows the night-mode row. */
    private static RecyclerView settings(MainActivity main, View mine) {
        Views.tap(mine.findViewById(R.id.rv_menu), "设置");
        SetupActivity setup = Started.open(main, SetupActivity.class);
        RecyclerView list = setup.findViewById(R.id.menu_list);
        // The settings list fills asynchronously, so its night-mode row is awaited before any row
        // is looked up.
        Await.until("the night-mode row", () -> Views.texts(list).contains("夜间模式"));
        return list;
    }

    /** The system's night mode changes: the app is told of the new configuration. */
    private static void changeConfiguration(String qualifiers) {
        // The leading "+" adds the night or notnight qualifier to the current ones instead of
        // replacing them all.
        RuntimeEnvironment.setQualifiers(qualifiers);
        // The app's callback is called directly with the updated configuration, and the looper
        // drained, so any skin switch it queues has run before the assertions.
        App.getApp().onConfigurationChanged(App.getApp().getResources().getConfiguration());
        ShadowLooper.idleMainLooper();
    }
}
