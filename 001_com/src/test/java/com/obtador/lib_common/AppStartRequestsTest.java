package com.obtador.lib_common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.TextView;

import com.lorbenor.module_common.widget.FloatingBar;
import com.lzy.okgo.OkGo;
import com.lzy.okrx2.adapter.ObservableBody;
import com.obtador.backend.StandInBackend;
import com.obtador.lib_common.data.response.FloatBarConfigBean;
import com.obtador.lib_common.http.HttpApi;
import com.obtador.lib_common.http.RxUtils;
import com.obtador.lib_common.http.callback.HttpResult;
import com.obtador.lib_common.http.callback.JsonCallBack;
import com.obtador.lib_common.http.error.ApiException;
import com.obtador.lib_common.http.observer.CommonObserver;
import com.obtador.lib_common.service.IBuildNewOkHttpClient;
import com.obtador.lib_common.utils.KVUtils;
import com.obtador.lib_common.utils.SettingUtils;
import com.xiaojinzi.component.impl.service.ServiceManager;
import com.obtador.test.Await;
import com.obtador.test.FreshApp;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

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
        Await.until("the float-bar config", () -> App.getFloatBarConfigBeans(false).size() > 2);
        List<String> titles = new ArrayList<>();
        for (FloatBarConfigBean bean : App.getFloatBarConfigBeans(false)) {
            titles.add(bean.getTitle());
        }
        assertEquals("回首页", titles.get(0));
        assertEquals("收起", titles.get(titles.size() - 1));
        assertEquals("收起", App.getFloatBarConfigBeans(true).get(App.getFloatBarConfigBeans(true).size() - 1).getTitle());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FloatingBar bar = new FloatingBar(activity, false);
        bar.expand();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof TextView) {
                shown.add(((TextView) bar.getChildAt(i)).getText().toString());
            }
        }
        assertEquals(titles, shown);
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        assertEquals(1, bar.getChildCount());
    }

    @Test
    public void anErrorCodeReachesCommonObserversErrorPathWithTheServersMessage() {
        // The start's own float-bar request is answered first.
        Await.until("the float-bar config", () -> App.getFloatBarConfigBeans(false).size() > 2);
        StandInBackend.startForTests().failNext(HttpApi.FLOATING_BAR_CONFIG, 1234, "配置暂不可用");
        ApiException[] failure = new ApiException[1];
        List<?>[] result = new List<?>[1];
        OkGo.<HttpResult<List<FloatBarConfigBean>>>get(HttpApi.FLOATING_BAR_CONFIG)
                .converter(new JsonCallBack<HttpResult<List<FloatBarConfigBean>>>() {
                })
                .adapt(new ObservableBody<HttpResult<List<FloatBarConfigBean>>>())
                .compose(RxUtils.httpResponseTransformer())
                .subscribe(new CommonObserver<List<FloatBarConfigBean>>() {
                    @Override
                    public void onNext(List<FloatBarConfigBean> beans) {
                        result[0] = beans;
                    }

                    @Override
                    protected void onError(ApiException e) {
                        failure[0] = e;
                        super.onError(e);
                    }
                });
        Await.until("the error", () -> failure[0] != null);
        assertNull(result[0]);
        assertEquals(1234, failure[0].code);
        assertEquals("配置暂不可用", failure[0].msg);
        Await.until("the toast", () -> "配置暂不可用".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(SettingUtils.getForceBindPhone());
    }

    @Test
    public void theTokenServicePutsTheAuthorizationHeaderOnLaterRequests() {
        ServiceManager.get(IBuildNewOkHttpClient.class).newBuild("t0k3n");
        assertEquals("Basic t0k3n", OkGo.getInstance().getCommonHeaders().entries().get("Authorization"));
        assertEquals("t0k3n", KVUtils.get("key_auth_token", ""));
    }
}
