/*
 * Opens the web page screen through RouterApi and inspects the ShadowWebView for the URL it was
 * asked to load, the bxapp bridge, its settings and how back behaves.
 */
package com.obtador.module_course.ui.webview;

import static com.obtador.test.Views.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.lorbenor.module_common.RouterApi;
import com.obtador.module_course.R;
import com.obtador.test.FreshApp;
import com.obtador.test.Started;
import com.xiaojinzi.component.impl.Router;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The web page screen, reached by its route. Under Robolectric nothing is fetched: the WebView records what it was asked to load. */
@RunWith(RobolectricTestRunner.class)
public class WebViewTest {
    @Rule
    public final FreshApp freshApp = new FreshApp();

    @Test
    public void theWebRouteOpensThePageWithItsUrlAndTheAppBridge() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The query string is part of the URL, so the assertion below also checks that it reaches
        // the WebView unchanged.
        Router.withApi(RouterApi.class).skipWebViewActivity(host, "https://example.com/page?id=7");
        WebViewActivity page = Started.open(host, WebViewActivity.class);

        WebView web = find(page.findViewById(R.id.layout_main), WebView.class);
        assertNotNull("a web view in the page", web);
        assertEquals("https://example.com/page?id=7", Shadows.shadowOf(web).getLastLoadedUrl());
        assertNotNull(Shadows.shadowOf(web).getJavascriptInterface("bxapp"));
        assertTrue(web.getSettings().getJavaScriptEnabled());
        // The leading space shows that the app's token is appended to an existing user agent
        // string.
        assertTrue(web.getSettings().getUserAgentString().contains(" BxApp/"));

        // Back with no page history closes the screen.
        page.onBackPressed();
        // onBackPressed finishes the activity when the WebView has nothing to go back to.
        assertTrue(page.isFinishing());
    }
}
