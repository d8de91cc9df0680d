package com.obtador.module_course.ui.webview;

import static com.obtador.test.Views.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.lorbenor.module_common.RouterApi;
import com.obtador.module_course.R;
import com.obtador.test.FreshApp;
import com.obtador.test.Started;
import com.xiaojinzi.component.impl.Router;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

/**
 * The web page screen's bridge as a page sees it. Robolectric's WebView runs no script, so the
 * page's JavaScript runs in Rhino: every script the app evaluates in the WebView runs there, and
 * the page's bxapp is the app's bridge object.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WebBridgeTest.PageScripts.class)
public class WebBridgeTest {
    /** Keeps the scripts the app evaluates in a WebView, for the test's page to run. */
    @Implements(WebView.class)
    public static class PageScripts extends ShadowWebView {
        static final List<String> evaluated = new ArrayList<>();

        @Implementation
        @Override
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            evaluated.add(script);
        }
    }

    @Rule
    public final FreshApp freshApp = new FreshApp();

    private Context js;
    private Scriptable page;

    @Before
    public void startPage() {
        PageScripts.evaluated.clear();
        js = Context.enter();
        js.setOptimizationLevel(-1);
        page = js.initStandardObjects();
        page.put("window", page, page);
    }

    @After
    public void endPage() {
        Context.exit();
    }

    /** Runs in the page what the app evaluated in it so far. */
    private void runEvaluated() {
        ShadowLooper.idleMainLooper();
        while (!PageScripts.evaluated.isEmpty()) {
            js.evaluateString(page, PageScripts.evaluated.remove(0), "page", 1, null);
        }
    }

    private Object run(String script) {
        return js.evaluateString(page, script, "page", 1, null);
    }

    @Test
    public void anAllowedPageGetsBxapiAndItsAnswerThroughTheCallback() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        String url = "https://www.siteb.example/course.html";
        Router.withApi(RouterApi.class).skipWebViewActivity(host, url);
        WebViewActivity screen = Started.open(host, WebViewActivity.class);
        WebView web = find(screen.findViewById(R.id.layout_main), WebView.class);
        page.put("bxapp", page, Context.javaToJS(Shadows.shadowOf(web).getJavascriptInterface("bxapp"), page));

        Shadows.shadowOf(web).getWebViewClient().onPageFinished(web, url);
        runEvaluated();
        assertEquals("object", run("typeof bxapi"));

        run("var answer; bxapi.getMethods({}, function (a) { answer = a; });");
        runEvaluated();
        assertEquals(0, ((Number) run("answer.ret")).intValue());
        assertTrue((Boolean) run("answer.data.indexOf('share') >= 0"));
    }
}
