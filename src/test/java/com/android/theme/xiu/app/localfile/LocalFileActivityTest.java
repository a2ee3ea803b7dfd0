package com.android.theme.xiu.app.localfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static support.Ui.find;
import static support.Ui.idle;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.photovideo.PhotoVideoActivity;
import com.android.theme.xiu.model.entity.Video;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import app.account.AppConfig2;

/**
 * The local file page that the topic page's upload opens lists the phone's videos, and a
 * picked video opens the photo-video page with the topic, the video kept for it.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LocalFileActivityTest {

    @Test
    public void aPickedVideoOpensThePhotoVideoPageForTheTopic() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES);
        Robolectric.buildContentProvider(LocalVideoSelectActivityTest.PhoneVideos.class).create(MediaStore.AUTHORITY);

        // as the topic page's upload opens it
        Intent intent = new Intent(app, LocalFileActivity.class)
                .putExtra("data_title", "上传视频/图片")
                .putExtra("jump_from_hot_topic_activity", true)
                .putExtra("data_related_topic", "夏天的风")
                .putExtra("data_related_topic_id", 181);
        LocalFileActivity page = Robolectric.buildActivity(LocalFileActivity.class, intent).setup().get();
        GridView grid = null;
        for (int i = 0; i < 100 && (grid == null || grid.getAdapter() == null || grid.getAdapter().getCount() == 0); i++) {
            idle();
            grid = find(page.getWindow().getDecorView(), GridView.class);
        }
        assertNotNull(grid);
        // the camera clip; ringtone folders and empty clips are left out
        assertEquals(1, grid.getAdapter().getCount());
        // the cells, each a third of the screen's width, stand three a row
        assertEquals(3, grid.getNumColumns());

        View cell = grid.getAdapter().getView(0, null, grid);
        cell.findViewById(R.id.rl_container).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertNotNull("the picked video opened nothing", next);
        assertEquals(PhotoVideoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(181, next.getIntExtra("data_related_topic_id", 0));
        assertEquals(true, next.getBooleanExtra("jump_from_hot_topic_activity", false));
        Video picked = AppConfig2.getInstance().getVideo();
        assertEquals("/sdcard/DCIM/Camera/cat.mp4", picked.getVideoUrl());
    }
}
