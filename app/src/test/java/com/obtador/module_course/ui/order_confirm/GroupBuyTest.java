/*
 * Robolectric tests of group buying against StandInBackend, which is reset before each test and is
 * also where payment is settled. Each purchase goes the same way through buyAndPay: click buy,
 * wait for the view model's WeChat pay request, mark the user's newest order paid in the store,
 * then deliver an ERR_OK answer through WXPayEntryActivity. The main test runs as one ordered
 * story: the first user opens the group and checks it on the course page, including after a
 * refresh, and then a second user joins it. myGroupBuys reads the resulting status rows through
 * the mine module's route. A separate test checks one adapter row rebinding between two groups.
 */
package com.obtador.module_course.ui.order_confirm;

import static com.obtador.module_course.Screens.openCourse;
import static com.obtador.module_course.Screens.text;
import static com.obtador.test.Views.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obtador.backend.StandInBackend;
import com.obtador.backend.Store;
import com.obtador.bxmm.wxapi.WXPayEntryActivity;
import com.obtador.module_course.R;
import com.obtador.lib_common.App;
import com.obtador.lib_common.data.response.InProgressListBean;
import com.obtador.lib_common.widget.avatarview.DiscussionAvatarView;
import com.obtador.module_course.ui.course_details.CourseDetailActivity;
import com.obtador.module_course.ui.course_details.CourseDetailVM;
import com.obtador.module_course.ui.group_dialog.DetailGroupJoinAdapter;
import com.obtador.module_mine.ui.group_order.GroupOrderActivity;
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
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** A group buy (course 105, two to a group): one user opens a group, another joins it from the course detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class GroupBuyTest {
    /**
     * Gives each test a freshly set up application state.
     */
    @Rule
    public final FreshApp freshApp = new FreshApp();

    /**
     * Assigned in setUp so that helpers and assertions can read the store's orders and paid
     * courses.
     */
    private StandInBackend backend;
    /**
     * An empty activity that serves as the starting context for routes and opened pages.
     */
    private FragmentActivity host;

    @BeforeClass
    public static void startBackend() {
        // Starts the backend once before any test in the class runs; setUp then fetches it again
        // for each test.
        StandInBackend.startForTests();
    }

    @Before
    public void setUp() {
        backend = StandInBackend.startForTests();
        // Clears the store, so the newest order that buyAndPay picks is always one made by the
        // current test.
        backend.reset();
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /** Buys on the confirmation page; the test pays the order WeChat was asked to pay, and WeChat answers "paid". */
    private Store.Order buyAndPay(OrderConfirmActivity confirm, String userId) {
        // The buy button starts disabled, so the click must wait until the page has loaded enough
        // to enable it.
        Await.until("the buy button", () -> confirm.findViewById(R.id.btn_buy).isEnabled());
        confirm.findViewById(R.id.btn_buy).performClick();
        // A non-null beginPay means the view model asked WeChat to pay, so the order already
        // exists in the store.
        Await.until("the WeChat pay request", () -> new ViewModelProvider(confirm).get(OrderConfirmVM.class).beginPay.getValue() != null);
        List<Store.Order> orders = backend.store().orders(userId);
        // Orders are read oldest first, so the last entry is the order this click just created.
        Store.Order order = orders.get(orders.size() - 1);
        // Marking the order paid before WXPayEntryActivity delivers ERR_OK means the server
        // already agrees with WeChat when the app reacts to the answer.
        backend.store().markOrderPaid(order.tradePno);
        Robolectric.buildActivity(WXPayEntryActivity.class, WeChat.payAnswer(confirm, BaseResp.ErrCode.ERR_OK)).setup();
        return order;
    }

    /** The rows of my group buys (mine/group/order/activity). */
    private List<String> myGroupBuys() {
        // Forwards the route from host, then Started.open picks up the GroupOrderActivity it
        // launched.
        Router.with(host).hostAndPath("mine/group/order/activity").forward();
        GroupOrderActivity page = Started.open(host, GroupOrderActivity.class);
        RecyclerView list = page.findViewById(com.obtador.module_mine.R.id.rv_list);
        // The list fills asynchronously, so this waits for the course's title before reading the
        // rows.
        Await.until("my group buys", () -> Views.texts(list).contains("英语六级拼团班"));
        return Views.texts(list);
    }

    @Test
    public void aGroupRowReboundToAGroupWithoutLeaderStopsTheOldCountdown() {
        // withLeader has a 3600-second countdown and a leader's nickname; withoutLeader has 1800
        // seconds and no leader_info at all.
        InProgressListBean withLeader = App.getGson().fromJson("{\"end_expire\":3600,\"remain_count\":1,\"leader_info\":{\"nick_name\":\"晨光学员\"}}", InProgressListBean.class);
        InProgressListBean withoutLeader = App.getGson().fromJson("{\"end_expire\":1800,\"remain_count\":1}", InProgressListBean.class);
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        DetailGroupJoinAdapter adapter = new DetailGroupJoinAdapter(R.layout.item_detail_group_list, new ArrayList<>(List.of(withLeader)));
        list.setAdapter(adapter);
        host.setContentView(list);
        // Runs the first bind, which shows withLeader in the single row.
        ShadowLooper.idleMainLooper();
        // Rebinds that same row to the bean without a leader.
        adapter.setNewData(new ArrayList<>(List.of(withoutLeader)));
        // Advances the main looper's clock by three seconds, so any delayed work still pending
        // from the first bind gets to run.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The new bean's expiry must still read 1800 after those three seconds, meaning nothing
        // left over from the first bind wrote into it.
        assertEquals(1800, withoutLeader.getEnd_expire());
    }

    @Test
    public void aGroupOpenedAndJoinedShowsInMyGroupBuys() {
        SignIn.bySms(backend, "13800000001");
        CourseDetailActivity detail = openCourse(host, 105);
        assertEquals("2人团￥49", text(detail, R.id.btn_group_buy));
        detail.findViewById(R.id.btn_group_buy).performClick();
        OrderConfirmActivity open = Started.open(detail, OrderConfirmActivity.class);
        Store.Order opened = buyAndPay(open, "u1");
        assertEquals(4900, opened.unitPrice);
        // Waits for the open group's success dialog to appear in the confirmation page's own
        // window.
        Await.until("the group's success dialog", () -> Views.find(open.getWindow().getDecorView(), JoinGroupBuySuccessDialog.class) != null);
        // The opener's status row reads "joined, waiting for the group to form".
        assertTrue(myGroupBuys().contains("已参团，等待成团"));

        // The opener's course page shows the group, the opener and one empty place, also after a
        // refresh (the enrol dialog and the countdowns post buyCourse).
        CourseDetailActivity mine = openCourse(host, 105);
        DiscussionAvatarView avatars = mine.findViewById(R.id.group_avatar);
        Await.until("the group's progress", () -> mine.findViewById(R.id.ll_group_progress).getVisibility() == View.VISIBLE);
        // Two children: the opener's avatar plus one empty place for the second member of the
        // two-person group.
        assertEquals(2, avatars.getChildCount());
        CourseDetailVM vm = new ViewModelProvider(mine).get(CourseDetailVM.class);
        // Saved by reference, so that any newly delivered course object counts as a refresh, even
        // if it holds equal data.
        Object before = vm.courseData.getValue();
        App.getAppVM().buyCourse.postValue(true);
        Await.until("the refreshed course", () -> vm.courseData.getValue() != before);
        // Runs the UI work that the refresh posted before the avatars are counted again.
        ShadowLooper.idleMainLooper();
        // The refresh must redraw the two avatars rather than add more.
        assertEquals(2, avatars.getChildCount());

        // Switches the signed-in user; buyAndPay below looks up this user's orders as "u2".
        SignIn.bySms(backend, "13800000002");
        CourseDetailActivity other = openCourse(host, 105);
        RecyclerView groups = other.findViewById(R.id.rv_group_list);
        // The open group appears in the list under the leader nickname from the open group's data,
        // and its row's join button is clicked next.
        Await.until("the open group", () -> Views.texts(groups).contains("晨光学员"));
        row(groups, "晨光学员").findViewById(R.id.btn_go_group).performClick();
        OrderConfirmActivity join = Started.open(other, OrderConfirmActivity.class);
        // With one place left, the page must say "after ordering, the group succeeds" before the
        // join is paid.
        Await.until("the group's place", () -> "下单后，即可拼团成功".equals(text(join, R.id.tv_group_num_desc)));
        Store.Order joined = buyAndPay(join, "u2");
        // Both orders must belong to the same group in the store.
        assertEquals(opened.group, joined.group);
        Await.until("the group's end dialog", () -> Views.find(join.getWindow().getDecorView(), JoinGroupBuyEndDialog.class) != null);

        // The first user's row has moved from waiting to "group buy succeeded".
        assertTrue(myGroupBuys().contains("拼团成功"));
        // Only the opener's paid courses are checked here, and they must be exactly course 105.
        assertEquals(Set.of(105), backend.store().paidCourses("u1"));
    }
}
