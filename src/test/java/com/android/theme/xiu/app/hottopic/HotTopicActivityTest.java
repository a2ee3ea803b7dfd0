package com.android.theme.xiu.app.hottopic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.app.localfile.LocalFileActivity;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.ui.adapter.HotTopicAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.util2.SpHelper;
import app.util2.UrlUtils;
import butterknife.internal.DebouncingOnClickListener;
import server.AppServer;

/**
 * J36: a topic of the create dialog opens its page, which lists the topic's videos from the server,
 * and its upload button opens the local file picker tied to that topic.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HotTopicActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty(UrlUtils.KEY_SERVER, AppServer.start(0));
    }

    @AfterClass
    public static void stopServer() {
        AppServer.stop();
        System.clearProperty(UrlUtils.KEY_SERVER);
    }

    @Before
    public void freshState() throws Exception {
        Field sp = SpHelper.class.getDeclaredField("sp");
        sp.setAccessible(true);
        sp.set(SpHelper.getInstance(), null);
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @Test
    public void aTopicsPageListsItsVideosAndUploadsUnderIt() throws Exception {
        // the create dialog's topic strip holds the server's topics (hot column 37); it opens a tapped one
        Video topic = new Gson().fromJson(post("/client/video/by_hot_columns_id", "{\"hotColumnsId\":37}")
                .getAsJsonArray("data").get(0), Video.class);
        Intent intent = new Intent(GlobalApp.getInstance(), HotTopicActivity.class).putExtra("data", topic);
        HotTopicActivity page = Robolectric.buildActivity(HotTopicActivity.class, intent).setup().get();
        assertEquals("夏天的风", ((TextView) page.findViewById(R.id.tvTopicTitle)).getText().toString());

        RecyclerView list = page.findViewById(R.id.rvHotTopic);
        HotTopicAdapter adapter = (HotTopicAdapter) list.getAdapter();
        for (int i = 0; i < 100 && adapter.getData().isEmpty(); i++) idle();
        List<String> names = new ArrayList<>();
        for (Video v : adapter.getData()) names.add(v.getName());
        assertTrue(names.toString(), names.containsAll(List.of("山间晨雾", "海浪拍岸", "樱花少女")));

        shadowOf(GlobalApp.getInstance()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        page.findViewById(R.id.toLoadPage).performClick();
        Intent upload = null;
        for (int i = 0; i < 20 && upload == null; i++) {
            idle();
            upload = shadowOf(page).getNextStartedActivity();
        }
        assertNotNull("the upload page did not open", upload);
        assertEquals(LocalFileActivity.class.getName(), upload.getComponent().getClassName());
        assertEquals(topic.getTopicId(), upload.getIntExtra("data_related_topic_id", 0));
        assertEquals("夏天的风", upload.getStringExtra("data_related_topic"));
    }

    private static JsonObject post(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(AppServer.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
        try (OutputStream os = c.getOutputStream()) {
            os.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(20);
    }
}
