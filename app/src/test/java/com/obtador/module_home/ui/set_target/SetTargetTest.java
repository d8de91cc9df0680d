/*
 * Covers setting exam targets. The target picker is reached through the Router path
 * home/select/target/activity, and its btn_ok forwards to SettingTargetActivity, where school,
 * major and grade are entered. The first test picks options in two categories, fills the form,
 * picks the grade from a popup, posts it, then checks the JSON the store keeps and that both
 * screens finish. The second test seeds a saved target and checks that it is drawn selected and
 * prefilled. It also checks that a new pick in another category is added without dropping the
 * saved one.
 */
package com.obtador.module_home.ui.set_target;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obtador.backend.StandInBackend;
import com.obtador.module_home.R;
import com.obtador.module_home.ui.select_taget.SelectTargetActivity;
import com.obtador.test.Await;
import com.obtador.test.FreshApp;
import com.obtador.module_register_login.SignIn;
import com.obtador.test.Views;
import com.xiaojinzi.component.impl.Router;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.RuntimeEnvironment;

/**
 * Setting the exam targets: the target picker as the mine tab and account screen route to it
 * (signed in), then the school / major / grade screen it forwards to.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class SetTargetTest {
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

    private SelectTargetActivity openPicker() {
        SignIn.bySms(backend, "13800000001");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The route is resolved by path, and running the looper records the Intent it starts.
        Router.with(host).hostAndPath("home/select/target/activity").forward();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(SelectTargetActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(SelectTargetActivity.class, next).setup().get();
    }

    private static RecyclerView options(SelectTargetActivity picker) {
        return picker.findViewById(R.id.rv_main);
    }

    /**
     * Clicks btn_ok and asserts that the picker started SettingTargetActivity. Building from that
     * Intent hands over whatever the picker put in it.
     */
    private static SettingTargetActivity next(SelectTargetActivity picker) {
        picker.findViewById(R.id.btn_ok).performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(picker).getNextStartedActivity();
        assertEquals(SettingTargetActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(SettingTargetActivity.class, next).setup().get();
    }

    @Test
    public void aFirstTargetIsPickedFilledInAndStoredOnTheServer() {
        SelectTargetActivity picker = openPicker();
        Await.until("the target catalogue", () -> Views.texts(options(picker)).contains("四级CET-4"));
        // The two picks come from different categories, as the stored english and postgraduate
        // arrays later show.
        Views.row(options(picker), "四级CET-4").performClick();
        Views.row(options(picker), "考研英语").performClick();

        SettingTargetActivity settings = next(picker);
        settings.<EditText>findViewById(R.id.et_school).setText("江城大学");
        settings.<EditText>findViewById(R.id.et_profession).setText("软件工程");
        settings.findViewById(R.id.ll_grade).performClick();
        // The grade choices come up in a PopupWindow, found as the latest popup the application's
        // shadow has seen.
        PopupWindow grades = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(grades.isShowing());
        RecyclerView gradeList = grades.getContentView().findViewById(R.id.rv_pop);
        // Measuring and laying out the popup's list by hand, at 960 by 2000 px, gives it a size so
        // its rows are bound before Views.tap looks for 大二.
        gradeList.measure(0, 0);
        gradeList.layout(0, 0, 960, 2000);
        Views.tap(gradeList, "大二");
        // Tapping a grade must write it into et_grade.
        assertEquals("大二", settings.<EditText>findViewById(R.id.et_grade).getText().toString());

        settings.findViewById(R.id.btn_post).performClick();
        Await.until("the target on the server", () -> backend.store().userTarget("u1") != null);
        JsonObject saved = backend.store().userTarget("u1");
        assertEquals("江城大学", saved.get("college").getAsString());
        assertEquals("软件工程", saved.get("major").getAsString());
        assertEquals("大二", saved.get("grade").getAsString());
        // Each category is stored as a JSON array of option names. The JsonElement comparison
        // checks both the contents and the order.
        assertEquals(JsonParser.parseString("[\"四级CET-4\"]"), saved.get("english"));
        assertEquals(JsonParser.parseString("[\"考研英语\"]"), saved.get("postgraduate"));
        // A successful post must finish the settings screen and the picker behind it.
        Await.until("both screens closed", () -> settings.isFinishing() && picker.isFinishing());
    }

    @Test
    public void aSavedTargetShowsSelectedAndPrefilledAndAChangeReplacesIt() {
        // The seeded target lists every category, with empty arrays for the ones not chosen.
        JsonObject before = JsonParser.parseString("{\"college\":\"江城大学\",\"major\":\"软件工程\",\"grade\":\"大一\","
                + "\"english\":[\"六级CET-6\"],\"computer\":[],\"postgraduate\":[],\"upgraded\":[],\"certificate\":[]}").getAsJsonObject();
        // Stored before the picker opens, so the picker loads it as the user's current target.
        backend.store().setUserTarget("u1", before);
        SelectTargetActivity picker = openPicker();
        Await.until("the target catalogue", () -> Views.texts(options(picker)).contains("六级CET-6"));
        // The saved one is drawn selected (white on the theme colour).
        assertEquals(picker.getResources().getColor(R.color.textColorWhite),
                ((android.widget.TextView) Views.row(options(picker), "六级CET-6").findViewById(R.id.tv_content)).getCurrentTextColor());
        // The new pick is added to the saved one: afterwards computer holds 二级Office and english
        // still holds 六级CET-6.
        Views.row(options(picker), "二级Office").performClick();

        SettingTargetActivity settings = next(picker);
        // School and grade are prefilled from the saved target, so the post can go out without
        // typing anything.
        assertEquals("江城大学", settings.<EditText>findViewById(R.id.et_school).getText().toString());
        assertEquals("大一", settings.<EditText>findViewById(R.id.et_grade).getText().toString());
        settings.findViewById(R.id.btn_post).performClick();
        // userTarget is already non-null from the seed, so the wait is for the computer array to
        // reach exactly one entry.
        Await.until("the changed target on the server", () -> backend.store().userTarget("u1").get("computer").getAsJsonArray().size() == 1);
        JsonObject saved = backend.store().userTarget("u1");
        assertEquals(JsonParser.parseString("[\"二级Office\"]"), saved.get("computer"));
        assertEquals(JsonParser.parseString("[\"六级CET-6\"]"), saved.get("english"));
    }
}
