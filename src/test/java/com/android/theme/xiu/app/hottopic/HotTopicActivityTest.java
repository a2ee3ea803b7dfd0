package com.android.theme.xiu.app.hottopic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Ui.find;
import static support.Ui.idle;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaFormat;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.app.localfile.LocalFileActivity;
import com.android.theme.xiu.app.photovideo.PhotoVideoActivity;
import com.android.theme.xiu.model.entity.ProductionInfo;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumCheckResult;
import com.android.theme.xiu.model.enums.EnumProductionType;
import com.android.theme.xiu.model.req.BaseQueryReq;
import com.android.theme.xiu.widget.PublishHotTopicDialog;
import com.android.theme.xiu.ui.adapter.HotTopicAdapter;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import api.UserApi;
import app.event.VideoWrapper;
import bus.EventBus2;
import app.util2.SpHelper;
import support.FakeProvider;
import support.Fresh;
import support.ServerTest;

/**
 * A topic of the create dialog opens its page, which lists the topic's videos from the server;
 * its upload button opens the local file picker tied to that topic, and a clip picked there and
 * published through the topic's dialog reaches the server and heads the topic's page.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HotTopicActivityTest extends ServerTest {

    @Before
    public void freshState() throws Exception {
        Fresh.prefs();
        Fresh.clicks();
        Fresh.eventBus();
    }

    @Test
    public void aTopicsPageListsItsVideosAndUploadsUnderIt() throws Exception {
        // a signed-in user (publishing asks for one)
        SpHelper.getInstance().putString("user", "{\"id\":\"u345678\",\"mobile\":\"13812345678\"}");
        // the create dialog's topic strip holds the server's topics (hot column 37); it opens a tapped one
        Video topic = new Gson().fromJson(post("/client/video/by_hot_columns_id", "{\"hotColumnsId\":37}")
                .getAsJsonArray("data").get(0), Video.class);
        Intent intent = new Intent(GlobalApp.getInstance(), HotTopicActivity.class).putExtra("data", topic);
        HotTopicActivity page = Robolectric.buildActivity(HotTopicActivity.class, intent).setup().get();
        assertEquals("夏天的风", ((TextView) page.findViewById(R.id.tvTopicTitle)).getText().toString());
        // the topic's header shows its title, description and count
        View header = page.findViewById(R.id.llTopicSummry);
        for (int id : new int[]{R.id.tvTopicTitle, R.id.tvTopicDescription, R.id.tvTopicJoinSum}) {
            assertTrue(header.findViewById(id) != null && header.findViewById(id).isShown());
        }

        RecyclerView list = page.findViewById(R.id.rvHotTopic);
        HotTopicAdapter adapter = (HotTopicAdapter) list.getAdapter();
        for (int i = 0; i < 100 && adapter.getData().isEmpty(); i++) idle();
        List<String> names = new ArrayList<>();
        for (Video v : adapter.getData()) names.add(v.getName());
        assertTrue(names.toString(), names.containsAll(List.of("山间晨雾", "海浪拍岸", "樱花少女")));
        // a row's share action reads 分享 (it reads 待审核 only for a clip under review)
        idle();
        assertEquals("分享", ((TextView) list.getChildAt(0).findViewById(2131233776)).getText().toString());

        shadowOf(GlobalApp.getInstance()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_VIDEO);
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

        // the phone holds one clip: the picker lists it and hands the picked one to the editor
        File clip = new File(page.getFilesDir(), "DCIM/sea.mp4");
        clip.getParentFile().mkdirs();
        Files.copy(Paths.get("stubs/server/data/media/clip.mp4"), clip.toPath());
        PhoneClip.path = clip.getPath();
        // Robolectric's MediaExtractor reads only the tracks registered with it: the clip's video track
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(PhoneClip.path), MediaFormat.createVideoFormat("video/avc", 320, 320),
                Files.readAllBytes(clip.toPath()));
        Robolectric.buildContentProvider(PhoneClip.class).create(MediaStore.AUTHORITY);
        LocalFileActivity picker = Robolectric.buildActivity(LocalFileActivity.class, upload).setup().get();
        GridView grid = null;
        for (int i = 0; i < 100 && (grid == null || grid.getAdapter() == null || grid.getAdapter().getCount() == 0); i++) {
            idle();
            grid = find(picker.getWindow().getDecorView(), GridView.class);
        }
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.rl_container).performClick();
        PhotoVideoActivity editor = Robolectric.buildActivity(PhotoVideoActivity.class, shadowOf(picker).getNextStartedActivity()).setup().get();

        // 发布 asks for the title in the topic's dialog; once given, the clip goes up and heads the topic's page
        editor.findViewById(R.id.tv_publish).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(dialog), dialog instanceof PublishHotTopicDialog);
        assertNotNull(text(dialog.getWindow().getDecorView(), "#夏天的风#"));
        find(dialog.getWindow().getDecorView(), EditText.class).setText("海边的风");
        text(dialog.getWindow().getDecorView(), "确定").performClick();
        for (int i = 0; i < 100 && !"海边的风".equals(adapter.getData().get(0).getName()); i++) idle();
        assertEquals("海边的风", adapter.getData().get(0).getName());
        // the server keeps it among the user's works, as a topic's work
        ProductionInfo work = appRetrofit().create(UserApi.class).queryUserProductionNew(new BaseQueryReq(1, 20))
                .blockingFirst().getData().getList().get(0);
        assertEquals("海边的风", work.getVideoName());
        assertEquals(EnumProductionType.热门主题.getValue(), work.getProduction_type());
    }

    @Test
    public void aRowShownAfterAPendingClipReadsShareAgain() throws Exception {
        Video topic = new Gson().fromJson(post("/client/video/by_hot_columns_id", "{\"hotColumnsId\":37}")
                .getAsJsonArray("data").get(0), Video.class);
        HotTopicActivity page = Robolectric.buildActivity(HotTopicActivity.class,
                new Intent(GlobalApp.getInstance(), HotTopicActivity.class).putExtra("data", topic)).setup().get();
        RecyclerView list = page.findViewById(R.id.rvHotTopic);
        HotTopicAdapter adapter = (HotTopicAdapter) list.getAdapter();
        for (int i = 0; i < 100 && adapter.getData().size() < 3; i++) idle();
        // a clip just published under the topic heads its list, pending review, as the editor posts it
        Video published = new Video();
        published.setName("海边的风");
        published.setCover(adapter.getData().get(0).getCover());
        published.setCheckResult(EnumCheckResult.待审核.getValue());
        EventBus2.getDefault().post(new VideoWrapper(published));
        idle();
        // scrolled down, its row's holder comes back for the topic's other clips, which read 分享
        for (int step = 0; step < 40; step++) {
            list.scrollBy(0, 60);
            idle();
            for (int i = 0; i < list.getChildCount(); i++) {
                int position = list.getChildAdapterPosition(list.getChildAt(i));
                if (position > 0 && position < adapter.getData().size()) {
                    TextView review = list.getChildAt(i).findViewById(2131233776);
                    assertEquals("row " + position, "分享", review.getText().toString());
                    assertTrue(review.isEnabled());
                }
            }
        }
    }

    /** The phone's media store, holding one clip. */
    public static class PhoneClip extends FakeProvider {
        static String path;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                String column = projection[i];
                row[i] = MediaStore.Video.Media.DATA.equals(column) ? path
                        : MediaStore.Video.Media.DURATION.equals(column) ? (Object) 1000
                        : MediaStore.Video.Media.DISPLAY_NAME.equals(column) ? "sea.mp4" : (Object) 320;
            }
            cursor.addRow(row);
            return cursor;
        }
    }

    private static TextView text(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView found = text(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
