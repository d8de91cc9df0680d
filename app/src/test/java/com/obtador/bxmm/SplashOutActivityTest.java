/*
 * Starts SplashOutActivity from a VIEW intent whose url query parameter is set by startWithUrl. It
 * then checks which screen comes next with Started.await, and what CacheDiskUtils holds under
 * skipUrl. encoded produces the parameter format the tests feed in: the address is first
 * URL-encoded as UTF-8, then the result is Base64-encoded.
 */
package com.obtador.bxmm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.obtador.backend.StandInBackend;
import com.obtador.lib_common.utils.CacheDiskUtils;
import com.obtador.lib_common.utils.KVUtils;
import com.obtador.test.FreshApp;
import com.obtador.test.Started;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

/** Another app starts SplashOutActivity with a link whose url parameter carries where to go. */
@RunWith(RobolectricTestRunner.class)
public class SplashOutActivityTest {
    @Rule
    public final FreshApp freshApp = new FreshApp();

    @Before
    public void setUp() {
        StandInBackend.startForTests().reset();
    }

    private static Activity startWithUrl(String url) {
        // The link carries only the url query parameter; Uri.Builder escapes its value for the
        // query.
        Intent link = new Intent(Intent.ACTION_VIEW, new Uri.Builder().appendQueryParameter("url", url).build());
        return Robolectric.buildActivity(SplashOutActivity.class, link).setup().get();
    }

    private static String encoded(String address) throws Exception {
        return Base64.getEncoder().encodeToString(URLEncoder.encode(address, "UTF-8").getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void aLinkStoresItsAddressAndGoesOnAsTheSplashDoes() throws Exception {
        String address = "https://m.example.com/course?id=7&from=share";
        Activity splash = startWithUrl(encoded(address));
        // With key_guide_switch not set to false, the splash goes on to GuideActivity after
        // storing the address.
        Started.await(splash, GuideActivity.class);
        assertEquals(address, CacheDiskUtils.getInstance().getString("skipUrl"));

        // Turning the guide off sends the same flow to MainActivity, and the second link's address
        // replaces the first under skipUrl.
        KVUtils.put("key_guide_switch", false);
        Started.await(startWithUrl(encoded("https://m.example.com/")), MainActivity.class);
        assertEquals("https://m.example.com/", CacheDiskUtils.getInstance().getString("skipUrl"));
    }

    @Test
    public void aParameterThatIsNotBase64StoresNothing() {
        // A parameter that does not decode leaves skipUrl unset, and the start still goes on to
        // GuideActivity.
        Started.await(startWithUrl("not base64!"), GuideActivity.class);
        assertNull(CacheDiskUtils.getInstance().getString("skipUrl"));
    }
}
