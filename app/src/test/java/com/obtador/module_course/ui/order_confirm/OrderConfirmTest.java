/*
 * Robolectric tests of buying a single course, from its detail page through the order confirmation
 * to the WeChat pay request, with orders read back from StandInBackend's store. WeChat is never
 * installed, so no payment answer arrives unless a test posts one to payCallback itself. One test
 * follows a first order, which stays open and unpaid and is then named by the course detail. The
 * other reopens that open order and checks that a failed pay result makes the app query the
 * server, end the payment and ask the user.
 */
package com.obtador.module_course.ui.order_confirm;

import static com.obtador.test.Views.find;
import static com.obtador.module_course.Screens.confirmOrderOf;
import static com.obtador.module_course.Screens.openCourse;
import static com.obtador.module_course.Screens.text;
import static com.obtador.test.Views.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.obtador.backend.StandInBackend;
import com.obtador.backend.Store;
import com.obtador.lib_common.App;
import com.obtador.lib_common.data.model.PayResultModel;
import com.obtador.lib_common.widget.dialog.TwoButtonDialog;
import com.obtador.module_course.R;
import com.obtador.module_course.ui.course_details.CourseDetailActivity;
import com.obtador.module_course.ui.course_details.CourseDetailVM;
import com.obtador.module_register_login.SignIn;
import com.obtador.test.Await;
import com.obtador.test.FreshApp;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

/** Buying a course: from its detail to the order confirmation and WeChat pay, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class OrderConfirmTest {
    @Rule
    public final FreshApp freshApp = new FreshApp();

    private static StandInBackend backend;
    private FragmentActivity host;

    @BeforeClass
    public static void startBackend() {
        backend = StandInBackend.startForTests();
    }

    @AfterClass
    public static void resetBackend() {
        // Resets once more after the last test, so orders left by this class don't leak into
        // classes that run later.
        StandInBackend.startForTests().reset();
    }

    @Before
    public void setUp() {
        // Each test starts with no orders, which the exact order counts below depend on.
        backend.reset();
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void buyingCreatesAnOrderThatStaysUnpaidWithoutWeChat() {
        SignIn.bySms(backend, "13800000001");
        OrderConfirmActivity confirm = confirmOrderOf(openCourse(host, 101));
        assertEquals("英语四级全程班", text(confirm, R.id.course_name));
        // The summary shows the bare price, and the total below shows it again with the ￥ sign.
        assertEquals("199", text(confirm, R.id.course_price));
        assertEquals("￥199", text(confirm, R.id.tv_price));

        confirm.findViewById(R.id.btn_buy).performClick();
        OrderConfirmVM vm = new ViewModelProvider(confirm).get(OrderConfirmVM.class);
        // The click works asynchronously, so the store's orders are read only after the pay
        // request exists.
        Await.until("the WeChat pay request", () -> vm.beginPay.getValue() != null);
        List<Store.Order> orders = backend.store().orders("u1");
        assertEquals(1, orders.size());
        Store.Order order = orders.get(0);
        // One unit of product p101, the product for course 101.
        assertEquals("p101", order.productId);
        assertEquals(1, order.num);
        assertEquals(1, order.payRequests);
        // The backend builds the prepay id from the trade number, so this ties the WeChat request
        // to this exact order.
        assertEquals("prepay-" + order.tradePno, vm.beginPay.getValue().prepayId);
        // WeChat isn't installed: the request goes nowhere, nothing answers, the order stays unpaid.
        assertFalse(WXAPIFactory.createWXAPI(confirm, "YOUR_WECHAT_APP_ID", true).isWXAppInstalled());
        assertFalse(order.paid);
        assertFalse(backend.store().paidCourses("u1").contains(101));

        // The course still offers the purchase, now with the open order's trade number.
        CourseDetailActivity again = openCourse(host, 101);
        // The page still offers "buy now", because the order is open but unpaid.
        assertEquals("立即购买", text(again, R.id.btn_sign_up));
        // The detail's course data now carries the open order's trade number, and that is how the
        // next confirmation finds the order.
        assertEquals(order.tradePno, new ViewModelProvider(again).get(CourseDetailVM.class).courseData.getValue().getTrade_no());
    }

    @Test
    public void payingAnOpenOrderAgainReusesItAndAFailedPayResultIsCheckedWithTheServerWhichSaysNotPaid() {
        SignIn.bySms(backend, "13800000001");
        OrderConfirmActivity first = confirmOrderOf(openCourse(host, 101));
        first.findViewById(R.id.btn_buy).performClick();
        // Waits on the store instead of the view model, since only the order's existence matters
        // here.
        Await.until("the first order", () -> backend.store().orders("u1").size() == 1);
        Store.Order order = backend.store().orders("u1").get(0);

        // The detail now names the open order, so the confirmation pays it instead of creating another.
        OrderConfirmActivity confirm = confirmOrderOf(openCourse(host, 101));
        OrderConfirmVM vm = new ViewModelProvider(confirm).get(OrderConfirmVM.class);
        // The reused order's products load before the price is read, so the page has something to
        // show.
        Await.until("the order's products", () -> vm.orderInfo.getValue() != null);
        assertEquals("199", text(confirm, R.id.course_price));
        confirm.findViewById(R.id.btn_buy).performClick();
        Await.until("the WeChat pay request", () -> vm.beginPay.getValue() != null);
        // Still a single order: the second buy didn't create a new one.
        assertEquals(1, backend.store().orders("u1").size());
        // The same order object now counts a second pay request, so the existing order was paid
        // again instead of replaced.
        assertEquals(2, order.payRequests);

        // WeChat's answer, had it been there: an error (neither paid nor cancelled). The app asks the server twice.
        App.getAppVM().payCallback.postValue(new PayResultModel(-1, "支付失败"));
        // Lets three seconds of delayed main-looper work run, enough for the first server status
        // query to be answered.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Await.until("the first status answer", () -> vm.queryCount == 1);
        // Two more seconds lets the second query run, after which the payment ends.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Await.until("the end of the payment", () -> vm.endPay.getValue() != null);
        // Ends as PAY_CANCEL even though the pay result was an error and not a cancel.
        assertEquals(OrderConfirmVM.PAY_CANCEL, (int) vm.endPay.getValue());
        TwoButtonDialog ask = find(confirm.getWindow().getDecorView(), TwoButtonDialog.class);
        assertNotNull(ask);
        // The dialog asks "are you sure you finished paying?", leaving the decision to the user.
        assertTrue(texts(ask).contains("确定已完成支付？"));
        // Neither the queries nor the dialog changed the order's paid flag in the store.
        assertFalse(order.paid);
    }
}
