/*
 * Checks two things the app does as it starts: loading the float-bar configuration, and the token
 * service adding authorization to requests. The float-bar test waits for
 * App.getFloatBarConfigBeans to fill. It then compares those titles, in order, with the labels an
 * expanded FloatingBar shows, and checks that the collapse entry shrinks the bar. The token test
 * issues a token in the backend, hands it to IBuildNewOkHttpClient, and fetches the profile
 * through MineRepo. The backend is reset once before the class and once after it, not between
 * tests.
 */
package com.obtador.lib_common;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.lorbenor.module_common.widget.FloatingBar;
import com.obtador.backend.StandInBackend;
import com.obtador.lib_common.data.response.FloatBarConfigBean;
import com.obtador.lib_common.data.response.UserInfoBean;
import com.obtador.lib_common.http.observer.CommonObserver;
import com.obtador.lib_common.service.IBuildNewOkHttpClient;
import com.obtador.lib_common.utils.KVUtils;
import com.obtador.module_mine.data.MineRepo;
import com.obtador.test.Await;
import com.obtador.test.FreshApp;
import com.xiaojinzi.component.impl.service.ServiceManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * What App fetches when its init is done, against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartRequestsTest {
    @Rule
    public final FreshApp freshApp = new FreshApp();

    @BeforeClass
    public static void backend() {
        StandInBackend.startForTests().reset();
    }

    @AfterClass
    public static void resetBackend() {
        StandInBackend.startForTests().reset();
    }

    @Test
    public void theFloatBarShowsTheConfiguredEntriesBetweenHomeAndCollapse() {
        // More than two entries means the configured ones have arrived beyond the home and
        // collapse entries checked below, so the wait covers the backend answer.
        Await.until("the float-bar config", () -> App.getFloatBarConfigBeans(false).size() > 2);
        List<String> titles = new ArrayList<>();
        for (FloatBarConfigBean bean : App.getFloatBarConfigBeans(false)) {
            titles.add(bean.getTitle());
        }
        assertEquals("回首页", titles.get(0));
        assertEquals("收起", titles.get(titles.size() - 1));
        // The list for the true argument also ends with the collapse entry.
        assertEquals("收起", App.getFloatBarConfigBeans(true).get(App.getFloatBarConfigBeans(true).size() - 1).getTitle());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The bar is built on a plain Activity and expanded. Only TextView children are read as
        // labels, and they must match the config titles one for one, in order.
        FloatingBar bar = new FloatingBar(activity, false);
        bar.expand();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof TextView) {
                shown.add(((TextView) bar.getChildAt(i)).getText().toString());
            }
        }
        assertEquals(titles, shown);
        // Clicking the last child, the collapse entry, leaves a single child in the bar.
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        assertEquals(1, bar.getChildCount());
    }

    @Test
    public void theTokenServicePutsTheAuthorizationHeaderOnLaterRequests() {
        String token = StandInBackend.startForTests().store().issueToken("u7");
        // newBuild stores the token in KVUtils under key_auth_token, as the next line checks.
        ServiceManager.get(IBuildNewOkHttpClient.class).newBuild(token);
        assertEquals(token, KVUtils.get("key_auth_token", ""));

        // A one-slot array holds the answer, because the anonymous observer can only capture
        // effectively final locals.
        UserInfoBean[] answer = new UserInfoBean[1];
        MineRepo.instance().fetchUserInfo().subscribe(new CommonObserver<UserInfoBean>() {
            @Override
            public void onNext(UserInfoBean info) {
                answer[0] = info;
            }
        });
        // USER_INFO answers only a request whose Authorization header names a user.
        Await.until("the signed-in user's profile", () -> answer[0] != null);
        // The nickname must be the one the backend keeps for u7, which shows the request was
        // answered as that user.
        assertEquals(StandInBackend.startForTests().store().userInfo("u7").get("nickname").getAsString(), answer[0].getNickname());
    }
}
