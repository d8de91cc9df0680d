package com.obtador.module_mine.ui.my_order;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obtador.backend.StandInBackend;
import com.obtador.module_mine.R;
import com.obtador.module_mine.ui.mine.MineTab;
import com.obtador.test.Await;
import com.obtador.test.FreshApp;
import com.obtador.test.Views;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/** My orders, which the mine tab's 我的订单 button opens (route mine/my/order/activity). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class MyOrderTest {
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
    public void theUsersUnpaidOrdersAreListedUnderAllAndUnpaidAndNoneIsActivated() {
        // Orders as order confirmation makes them (CREATE_ORDER); nobody has paid.
        backend.store().createOrder("u1", "p101", 101, "英语四级全程班", 19900, 1, null);
        backend.store().createOrder("u1", "p102", 102, "考研英语词汇课", 0, 1, null);
        backend.store().createOrder("u2", "p101", 101, "英语四级全程班", 19900, 1, null);
        MineTab.signIn(backend.store().issueToken("u1"), true);
        MineTab tab = MineTab.open();

        tab.text(R.id.btn_my_order).performClick();
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class,
                shadowOf(tab.activity).getNextStartedActivity()).setup().get();
        ViewPager pager = orders.findViewById(R.id.view_pager);

        RecyclerView all = page(pager, 0);
        Await.until("the user's orders", () -> Views.texts(all).containsAll(List.of(
                "订单号：T00000001", "英语四级全程班", "订单号：T00000002", "考研英语词汇课")));
        assertFalse(Views.texts(all).contains("订单号：T00000003"));
        assertTrue(Views.texts(all).containsAll(List.of("未支付", "去支付", "删除订单")));

        tapTab(orders, "未支付");
        RecyclerView unpaid = page(pager, 1);
        Await.until("the unpaid orders", () -> Views.texts(unpaid).containsAll(List.of("订单号：T00000001", "订单号：T00000002")));

        tapTab(orders, "已激活");
        RecyclerView activated = page(pager, 2);
        Await.until("no activated order", () -> Views.texts(activated).contains("还没有相关的订单呢~"));
    }

    private static RecyclerView page(ViewPager pager, int position) {
        FragmentPagerAdapter adapter = (FragmentPagerAdapter) pager.getAdapter();
        return adapter.getItem(position).requireView().findViewById(R.id.recycler_view);
    }

    private static void tapTab(MyOrderActivity orders, String title) {
        View tabs = orders.findViewById(R.id.tab_layout);
        TextView tab = find((ViewGroup) tabs, title);
        tab.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static TextView find(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && text.contentEquals(((TextView) child).getText())) {
                return (TextView) child;
            }
            if (child instanceof ViewGroup) {
                TextView found = find((ViewGroup) child, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
