/*
 * Adds a shipping address through the mine tab and checks that the backend stores it and the
 * manager lists it. The test signs in with a token the store issues for u1, opens
 * AddressManagerActivity from the 收货地址 row, and checks the empty state. It then starts
 * NewAddressActivity for a result and fills its rows. The area comes from a city picker dialog
 * walked one level at a time. After saving, the test checks the toast, the stored fields and area
 * code, and finally hands the form's result back so the manager lists the new address.
 */
package com.obtador.module_mine.ui.address_list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.obtador.backend.StandInBackend;
import com.obtador.module_mine.R;
import com.obtador.module_mine.ui.mine.MineTab;
import com.obtador.module_mine.ui.new_address.NewAddressActivity;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The shipping addresses the mine tab's 收货地址 opens (route mine/address/manager/activity). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class AddressTest {
    @Rule
    public final FreshApp freshApp = new FreshApp();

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
    public void anAddressAddedOnTheNewAddressPageIsStoredAndListed() {
        // The token comes from the store for u1, so the stored addresses are read back under u1.
        MineTab.signIn(backend.store().issueToken("u1"), true);
        MineTab tab = MineTab.open();
        tab.tapRow("收货地址");
        AddressManagerActivity manager = Started.open(tab.activity, AddressManagerActivity.class);
        RecyclerView list = manager.findViewById(R.id.address_list);
        Await.until("the empty list", () -> Views.texts(list).contains("还没有收货地址呢"));

        // The add button must start NewAddressActivity for a result, which is recorded along with
        // its request code.
        manager.findViewById(R.id.btn_add_address).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(manager).getNextStartedActivityForResult();
        assertEquals(NewAddressActivity.class.getName(), asked.intent.getComponent().getClassName());
        NewAddressActivity form = Robolectric.buildActivity(NewAddressActivity.class, asked.intent).setup().get();
        RecyclerView rows = form.findViewById(R.id.rv_address);
        // Rows 0, 1 and 3 take typed text. Row 2 holds the area and is filled only by the picker.
        field(rows, 0).setText("张三");
        field(rows, 1).setText("13800138000");
        field(rows, 3).setText("人民路1号");

        // The area comes from the city picker, opened by a tap on its row.
        Views.tap(rows, "收货地址");
        // pick is called three times, for province, city and district. Each call reads the latest
        // dialog, so it works on whichever list is showing at that level.
        pick("北京市");
        pick("北京市");
        pick("东城区");
        // The three picked names are joined with single spaces in row 2.
        Await.until("the picked area", () -> "北京市 北京市 东城区".equals(field(rows, 2).getText().toString()));

        form.findViewById(R.id.btn_save).performClick();
        Await.until("saved", () -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(form.isFinishing());
        List<JsonObject> stored = backend.store().addresses("u1");
        assertEquals(1, stored.size());
        assertEquals("张三", stored.get(0).get("name").getAsString());
        assertEquals("北京市 北京市 东城区", stored.get(0).get("area").getAsString());
        // The store must also keep the area code 110101 next to the area text.
        assertEquals("110101", stored.get(0).get("areacode").getAsString());

        // The form's result code and Intent are handed to the manager, with asked.intent
        // identifying the request, so the manager can reload its list.
        shadowOf(manager).receiveResult(asked.intent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        Await.until("the listed address", () -> Views.texts(list).containsAll(
                List.of("张三", "13800138000", "北京市 北京市 东城区 人民路1号")));
        // Once an address is listed, the add-new-address bar must be visible.
        assertEquals(View.VISIBLE, manager.findViewById(R.id.ll_add_new_address).getVisibility());
    }

    private static EditText field(RecyclerView rows, int position) {
        // getChildAt indexes the attached row views, so position matches the adapter position only
        // while the first row is the first child.
        return rows.getChildAt(position).findViewById(R.id.et_content);
    }

    /** Picks the entry of the city picker's list that shows name. */
    private static void pick(String name) {
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView places = Views.find(picker.getWindow().getDecorView(), ListView.class);
        // Each entry is compared through String.valueOf of its adapter item. The first match is
        // clicked with its index used as both position and id.
        for (int i = 0; i < places.getAdapter().getCount(); i++) {
            if (name.equals(String.valueOf(places.getAdapter().getItem(i)))) {
                places.performItemClick(null, i, i);
                return;
            }
        }
        // Failing here names the missing place, which shows at which level the walk stopped.
        throw new AssertionError("no place " + name);
    }

}
