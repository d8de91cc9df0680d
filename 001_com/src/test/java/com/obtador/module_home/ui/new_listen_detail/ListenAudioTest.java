package com.obtador.module_home.ui.new_listen_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.lorbenor.module_common.RouterApi;
import com.obtador.backend.StandInBackend;
import com.obtador.module_register_login.SignIn;
import com.obtador.test.Await;
import com.obtador.test.FreshApp;
import com.obtador.test.Started;
import com.xiaojinzi.component.impl.Router;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/** The listening detail's audio: the player gets the article's audio URL, which the server serves. */
@RunWith(RobolectricTestRunner.class)
public class ListenAudioTest {
    @Rule
    public final FreshApp freshApp = new FreshApp();

    @Test
    public void theDetailHandsThePlayerAnAudioUrlTheServerServes() throws Exception {
        StandInBackend backend = StandInBackend.startForTests();
        backend.reset();
        List<DataSource> played = new ArrayList<>();
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(1000, 0);
        });
        SignIn.bySms(backend, "13800000001");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Router.withApi(RouterApi.class).skipNewListenerDetailActivity(host, 601, 1, 2001);
        Robolectric.buildActivity(NewListenerDetailActivity.class, Started.await(host, NewListenerDetailActivity.class)).setup();

        String url = backend.baseUrl() + "/static/listen/601.mp3";
        Await.until("the audio handed to the player", () -> played.contains(DataSource.toDataSource(url)));
        HttpURLConnection audio = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, audio.getResponseCode());
        assertEquals("audio/mpeg", audio.getContentType());
        try (InputStream in = audio.getInputStream()) {
            byte[] bytes = in.readAllBytes();
            // An MPEG audio frame starts with its sync bits.
            assertTrue(bytes.length > 0 && (bytes[0] & 0xFF) == 0xFF && (bytes[1] & 0xE0) == 0xE0);
        }
    }
}
