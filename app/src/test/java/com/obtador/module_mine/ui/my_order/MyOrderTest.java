/*
 * Covers the order list opened by the mine tab's 我的订单 button and the order detail reached by its
 * route. The list has three tabs in its ViewPager: position 0 shows all orders, 1 the unpaid ones
 * and 2 the activated ones. Each tab's RecyclerView fills from the backend after a request. Orders
 * are put straight into the store: createOrder makes one, markOrderPaid pays it and shipOrder
 * gives it a parcel. Order numbers T00000001, T00000002 and so on follow creation order after the
 * reset in setUp. A page's view exists only once its tab has been shown, so helpers tap a tab
 * before reading its list.
 */
package com.obtador.module_mine.ui.my_order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obtador.backend.StandInBackend;
import com.obtador.backend.Store;
import com.obtador.module_course.ui.order_detail.OrderDetailActivity;
import com.obtador.module_course.ui.webview.WebViewActivity;
import com.obtador.module_mine.R;
import com.obtador.module_mine.ui.mine.MineTab;
import com.obtador.module_register_login.SignIn;
import com.obtador.test.Await;
import com.obtador.test.FreshApp;
import com.obtador.test.Started;
import com.obtador.test.Views;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xiaojinzi.component.impl.Router;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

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
        // u1's second order: together with the first, these are the only orders the 未支付 tab below
        // must list.
        backend.store().createOrder("u1", "p102", 102, "考研英语词汇课", 0, 1, null);
        // Made third, this order of another user would be 订单号：T00000003, which u1's list must
        // never show.
        backend.store().createOrder("u2", "p101", 101, "英语四级全程班", 19900, 1, null);
        // This number signs in as u1, whose two orders are the ones listed.
        SignIn.bySms(backend, "13800000001");
        MineTab tab = MineTab.open();

        tab.text(R.id.btn_my_order).performClick();
        MyOrderActivity orders = Started.open(tab.activity, MyOrderActivity.class);
        ViewPager pager = orders.findViewById(R.id.view_pager);

        RecyclerView all = page(pager, 0);
        Await.until("the user's orders", () -> Views.texts(all).containsAll(List.of(
                "订单号：T00000001", "英语四级全程班", "订单号：T00000002", "考研英语词汇课")));
        assertFalse(Views.texts(all).contains("订单号：T00000003"));
        // Unpaid orders show their status, a pay button and a delete button.
        assertTrue(Views.texts(all).containsAll(List.of("未支付", "去支付", "删除订单")));

        // The tab is tapped first so page 1's fragment has a view; page() calls requireView, which
        // throws otherwise.
        tapTab(orders, "未支付");
        RecyclerView unpaid = page(pager, 1);
        Await.until("the unpaid orders", () -> Views.texts(unpaid).containsAll(List.of("订单号：T00000001", "订单号：T00000002")));

        tapTab(orders, "已激活");
        RecyclerView activated = page(pager, 2);
        // No order was paid, so the activated tab shows its empty text.
        Await.until("no activated order", () -> Views.texts(activated).contains("还没有相关的订单呢~"));
    }

    @Test
    public void withoutOrdersThePullToRefreshEndsAndALaterOrderIsListed() {
        SignIn.bySms(backend, "13800000001");
        MineTab tab = MineTab.open();
        tab.text(R.id.btn_my_order).performClick();
        MyOrderActivity orders = Started.open(tab.activity, MyOrderActivity.class);
        RecyclerView all = page(orders.findViewById(R.id.view_pager), 0);
        Await.until("no order", () -> Views.texts(all).contains("还没有相关的订单呢~"));

        SmartRefreshLayout refresh = orders.findViewById(R.id.refresh_layout);
        // With no orders, a pull-to-refresh must still end rather than spin; isOpening turns false
        // once it closes.
        refresh.autoRefresh();
        Await.until("the refresh to end", () -> !refresh.getState().isOpening);

        backend.store().createOrder("u1", "p101", 101, "英语四级全程班", 19900, 1, null);
        // Moves the main looper's clock on by a second before the second refresh is started.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        refresh.autoRefresh();
        // The order made after the first load appears only through this second refresh.
        Await.until("the new order", () -> Views.texts(all).contains("英语四级全程班"));
    }

    @Test
    public void aRecreatedOrderScreenKeepsEachTabsOrders() {
        String unpaid = backend.store().createOrder("u1", "p101", 101, "英语四级全程班", 19900, 1, null).tradePno;
        String paid = backend.store().createOrder("u1", "p104", 104, "四级真题试卷（纸质版）", 3900, 1, null).tradePno;
        backend.store().markOrderPaid(paid);
        SignIn.bySms(backend, "13800000001");
        ActivityController<MyOrderActivity> controller = Robolectric.buildActivity(MyOrderActivity.class).setup();
        // recreate rebuilds the activity as a configuration change would. The unpaid tab's
        // fragment is then looked up by the tag FragmentPagerAdapter gives it: "android:switcher:"
        // + pager id + ":" + position, here position 1.
        controller.recreate();
        MyOrderActivity orders = controller.get();
        Fragment unpaidTab = orders.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":1");
        RecyclerView list = unpaidTab.requireView().findViewById(R.id.recycler_view);
        Await.until("the unpaid order", () -> Views.texts(list).contains("订单号：" + unpaid));
        // After recreation the tab still filters: the paid order stays out of the unpaid list.
        assertFalse(Views.texts(list).contains("订单号：" + paid));
    }

    @Test
    public void aShippedBookShowsItsParcelUnderViewLogisticsAndInItsDetailAnUnshippedOneNone() {
        // Two paid books (course 104 is posted); only a test's call ships, here the first.
        Store store = backend.store();
        String shipped = store.createOrder("u1", "p104", 104, "四级真题试卷（纸质版）", 3900, 1, null).tradePno;
        String waiting = store.createOrder("u1", "p104", 104, "四级真题试卷（纸质版）", 3900, 1, null).tradePno;
        store.markOrderPaid(shipped);
        store.markOrderPaid(waiting);
        // Only the first paid order gets a courier code, courier name, parcel number and note; the
        // second stays unshipped.
        store.shipOrder(shipped, "shunfeng", "顺丰速运", "SF1001", "真题试卷一套");
        SignIn.bySms(backend, "13800000001");
        MineTab tab = MineTab.open();
        tab.text(R.id.btn_my_order).performClick();
        MyOrderActivity orders = Started.open(tab.activity, MyOrderActivity.class);
        RecyclerView all = page(orders.findViewById(R.id.view_pager), 0);
        Await.until("the paid books", () -> Views.texts(all).containsAll(List.of("订单号：" + shipped, "订单号：" + waiting)));

        // Views.row gives the list row holding the order number, and find gets that row's own 查看物流
        // button.
        find((ViewGroup) Views.row(all, "订单号：" + shipped), "查看物流").performClick();
        // The dialog is added to the window's decor view after a request, so the test waits for it
        // before reading it.
        Await.until("the parcel", () -> Views.find(orders.getWindow().getDecorView(), LogisticsDialog.class) != null);
        LogisticsDialog parcel = Views.find(orders.getWindow().getDecorView(), LogisticsDialog.class);
        assertTrue(Views.texts(parcel).containsAll(List.of("顺丰速运", "SF1001")));
        // Closes the first order's parcel dialog before the second order's button is tapped.
        parcel.findViewById(R.id.iv_close).performClick();
        find((ViewGroup) Views.row(all, "订单号：" + waiting), "查看物流").performClick();
        // An unshipped order opens no dialog; it shows this toast instead.
        Await.until("no parcel", () -> "暂无物流信息哦~".equals(ShadowToast.getTextOfLatestToast()));

        // A shipped order's detail lists courier, parcel number and note as label-value pairs,
        // followed by its button. An unshipped one shows a single placeholder row.
        assertEquals(List.of("物流公司", "顺丰速运", "物流单号", "SF1001", "备注", "真题试卷一套", "查看物流"), logisticsOfDetail(orders, shipped));
        assertEquals(List.of("暂无物流信息"), logisticsOfDetail(orders, waiting));

        // The detail's 查看物流 opens the parcel's tracking page.
        OrderDetailActivity detail = detailOf(orders, shipped);
        Await.until("the logistics button", () -> Views.texts(detail.findViewById(com.obtador.module_course.R.id.layout_logistics)).contains("查看物流"));
        detail.findViewById(com.obtador.module_course.R.id.button_logistics).performClick();
        Intent tracking = Started.await(detail, WebViewActivity.class);
        // The tracking URL ends with the courier code and parcel number passed to shipOrder.
        assertTrue(tracking.getStringExtra("url").endsWith("com=shunfeng&no=SF1001"));
    }

    /** The order's detail, opened by its route (no screen links to it). */
    private static OrderDetailActivity detailOf(MyOrderActivity from, String tradePno) {
        // Forwards by route with tradePno as its only extra, from the order list activity.
        Router.with(from).hostAndPath("course/order/detail/activity").putString("tradePno", tradePno).forward();
        return Started.open(from, OrderDetailActivity.class);
    }

    /** The logistics rows of the order's detail. */
    private static List<String> logisticsOfDetail(MyOrderActivity from, String tradePno) {
        OrderDetailActivity detail = detailOf(from, tradePno);
        View rows = detail.findViewById(com.obtador.module_course.R.id.layout_logistics);
        // The rows load after a request, so the test waits until there is at least one before
        // reading them.
        Await.until("the logistics rows", () -> !Views.texts(rows).isEmpty());
        return Views.texts(rows);
    }

    private static RecyclerView page(ViewPager pager, int position) {
        FragmentPagerAdapter adapter = (FragmentPagerAdapter) pager.getAdapter();
        // requireView throws if that page's fragment has no view yet.
        return adapter.getItem(position).requireView().findViewById(R.id.recycler_view);
    }

    private static void tapTab(MyOrderActivity orders, String title) {
        View tabs = orders.findViewById(R.id.tab_layout);
        // find returns null when no tab has this title, and the click below then throws.
        TextView tab = find((ViewGroup) tabs, title);
        tab.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static TextView find(ViewGroup group, String text) {
        // Searches depth first in child order and returns the first TextView whose text matches,
        // or null when none does.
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
