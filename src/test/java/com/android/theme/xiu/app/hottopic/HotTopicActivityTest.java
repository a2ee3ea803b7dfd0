package com.android.theme.xiu.app.hottopic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Ui.idle;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.app.localfile.LocalFileActivity;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.ui.adapter.HotTopicAdapter;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;
import support.Fresh;
import support.ServerTest;

/**
 * J36: a topic of the create dialog opens its page, which lists the topic's videos from the server,
 * and its upload button opens the local file picker tied to that topic.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HotTopicActivityTest extends ServerTest {

    @Before
    public void freshState() throws Exception {
        Fresh.prefs();
        Fresh.clicks();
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
}
