/*
 * Covers buying from the course detail through the order confirmation. WeChat's pay answer is fed
 * in through WXPayEntryActivity, and the looper clock is moved so the screen acts on it. A posted
 * good needs an address, chosen in AddressManagerActivity, whose result is handed back to the
 * confirmation. The order detail page is reached by its route. For each test, setUp resets the
 * backend, signs in u1 and builds a bare host, and the orders asserted are read from the backend's
 * store.
 */
package com.obtador.module_course.ui.order_confirm;

import static com.obtador.module_course.Screens.confirmOrderOf;
import static com.obtador.module_course.Screens.openCourse;
import static com.obtador.module_course.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.obtador.backend.StandInBackend;
import com.obtador.backend.Store;
import com.obtador.bxmm.wxapi.WXPayEntryActivity;
import com.obtador.lib_common.widget.dialog.TwoButtonDialog;
import com.obtador.module_course.R;
import com.obtador.module_course.ui.order_detail.OrderDetailActivity;
import com.obtador.module_mine.ui.address_list.AddressManagerActivity;
import com.obtador.module_mine.ui.my_order.MyOrderActivity;
import com.obtador.module_register_login.SignIn;
import com.obtador.test.Await;
import com.obtador.test.FreshApp;
import com.obtador.test.Started;
import com.obtador.test.Views;
import com.obtador.test.WeChat;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.xiaojinzi.component.impl.Router;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** Buying from the course detail: WeChat's pay answer, a posted good's address, the order's detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class BuyingTest {
    @Rule
    public final FreshApp freshApp = new FreshApp();

    private StandInBackend backend;
    private FragmentActivity host;

    @BeforeClass
    public static void startBackend() {
        StandInBackend.startForTests();
    }

    @Before
    public void setUp() {
        backend = StandInBackend.startForTests();
        backend.reset();
        SignIn.bySms(backend, "13800000001");
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /** WeChat's pay answer, as WeChat delivers it; the order screen acts on it two seconds later. */
    private static void payAnswer(FragmentActivity any, int errCode) {
        // WeChat.payAnswer builds the intent the answer arrives with, and setting up the entry
        // activity delivers it.
        Robolectric.buildActivity(WXPayEntryActivity.class, WeChat.payAnswer(any, errCode)).setup();
        // Three seconds on the looper clock cover the two-second wait before the screen acts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void aNewOrderIsCheckedWithTheServerAfterWeChatsAnswer() {
        OrderConfirmActivity confirm = confirmOrderOf(openCourse(host, 101));
        confirm.findViewById(R.id.btn_buy).performClick();
        OrderConfirmVM vm = new ViewModelProvider(confirm).get(OrderConfirmVM.class);
        // beginPay is set once the pay request goes out, and by then the order is in the store.
        Await.until("the WeChat pay request", () -> vm.beginPay.getValue() != null);
        Store.Order order = backend.store().orders("u1").get(0);

        // A failed answer: the new order is asked after twice, the server says unpaid.
        payAnswer(confirm, BaseResp.ErrCode.ERR_COMM);
        // queryCount counts the status questions. After the first one, two more looper seconds let
        // the next follow and the question dialog appear.
        Await.until("the first status answer", () -> vm.queryCount == 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Await.until("the question", () -> Views.find(confirm.getWindow().getDecorView(), TwoButtonDialog.class) != null);
        assertTrue(Views.texts(Views.find(confirm.getWindow().getDecorView(), TwoButtonDialog.class)).contains("确定已完成支付？"));
        // Nothing has marked the order paid, so the store still holds it unpaid.
        assertFalse(order.paid);

        // The order is now paid in the store. A second failed answer still leads to the status
        // check, which this time ends in MyOrderActivity.
        backend.store().markOrderPaid(order.tradePno);
        payAnswer(confirm, BaseResp.ErrCode.ERR_COMM);
        Intent orders = Started.await(confirm, MyOrderActivity.class);
        assertEquals(OrderConfirmVM.PAY_SUCCESS, (int) vm.endPay.getValue());
        // The order list is started with position 2; the default of 0 would show a missing extra.
        assertEquals(2, orders.getIntExtra("position", 0));
    }

    @Test
    public void aPostedGoodAsksForAnAddressAndTakesTheOneChosen() throws InterruptedException {
        JsonObject address = new JsonObject();
        address.addProperty("name", "张三");
        address.addProperty("tel", "13800138000");
        address.addProperty("area", "北京市 北京市 东城区");
        address.addProperty("address", "人民路1号");
        address.addProperty("type", 1);
        backend.store().saveAddress("u1", address);
        // 104 is a posted good, so the address row is shown, and buying without a chosen address
        // is stopped with a toast.
        OrderConfirmActivity confirm = confirmOrderOf(openCourse(host, 104));
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.cl_address).getVisibility());
        confirm.findViewById(R.id.btn_buy).performClick();
        Await.until("the address asked for", () -> "请添加收货地址".equals(ShadowToast.getTextOfLatestToast()));

        confirm.findViewById(R.id.cl_address).performClick();
        // The address row starts the manager for a result. Its intent both builds the manager and
        // routes the result back.
        ShadowActivity.IntentForResult asked = shadowOf(confirm).getNextStartedActivityForResult();
        AddressManagerActivity manager = Robolectric.buildActivity(AddressManagerActivity.class, asked.intent).setup().get();
        RecyclerView list = manager.findViewById(com.obtador.module_mine.R.id.address_list);
        Await.until("the kept address", () -> Views.texts(list).contains("张三"));
        Views.tap(list, "张三");
        Await.until("chosen", manager::isFinishing);
        // The manager was built apart from confirm, so its result code and intent are delivered to
        // confirm with receiveResult.
        shadowOf(confirm).receiveResult(asked.intent, shadowOf(manager).getResultCode(), shadowOf(manager).getResultIntent());
        Await.until("the chosen address", () -> text(confirm, R.id.tv_name_phone).contains("张三"));

        Thread.sleep(1500); // the button takes no second tap within 1.5 s (wall clock)
        confirm.findViewById(R.id.btn_buy).performClick();
        Await.until("the order", () -> backend.store().orders("u1").size() == 1);
        // The order stores the chosen address's street.
        assertEquals("人民路1号", backend.store().orders("u1").get(0).address.get("address").getAsString());
    }

    @Test
    public void theOrderDetailShowsTheGoodsAndThePrice() {
        // The order is made straight in the store for 104, not through the screens.
        Store.Order order = backend.store().createOrder("u1", "p104", 104, "四级真题试卷（纸质版）", 3900, 1, null);
        // The detail page is given only the trade number and loads everything else.
        Router.with(host).hostAndPath("course/order/detail/activity").putString("tradePno", order.tradePno).forward();
        OrderDetailActivity detail = Started.open(host, OrderDetailActivity.class);
        Await.until("the order", () -> order.tradePno.equals(text(detail, R.id.text_trade)));
        assertTrue(Views.texts(detail.findViewById(R.id.view_shop)).containsAll(List.of("四级真题试卷（纸质版）", "￥39", "x 1")));
        // The goods, the book's freight, what is paid.
        assertEquals(List.of("商品总价", "￥39", "运费", "￥10", "实付款", "￥49"), Views.texts(detail.findViewById(R.id.view_price)));
    }
}
