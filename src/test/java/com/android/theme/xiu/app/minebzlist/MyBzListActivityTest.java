package com.android.theme.xiu.app.minebzlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static support.Ui.idle;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.hottopic.HotTopicActivity;
import com.android.theme.xiu.database.CollectionDatabase;
import com.android.theme.xiu.database.MyDownloadDatabase;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.ui.adapter.HotTopicAdapter;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import app.util2.SpHelper;
import support.Fresh;
import support.ServerTest;

/**
 * "My downloads" lists the downloaded videos, and a confirmed long press deletes one; "my
 * favourites" lists the videos the user collected.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MyBzListActivityTest extends ServerTest {

    @Before
    public void freshDownloads() throws Exception {
        // the database singletons outlive a test; fresh ones open this test's own (empty) files
        Fresh.databases(MyDownloadDatabase.class, CollectionDatabase.class);
        Fresh.clicks();
        Fresh.throttle();
    }

    @Test
    public void aDownloadIsListedAndAConfirmedLongPressDeletesIt() throws Exception {
        Video video = new Video();
        video.setId(7);
        video.setName("海边日落");
        video.setTime(System.currentTimeMillis());
        background(() -> MyDownloadDatabase.getInstance().getVideoDao().insert(video));

        // as the mine tab opens it
        Intent intent = new Intent().putExtra("data_type", "my_download");
        MyBzListActivity page = Robolectric.buildActivity(MyBzListActivity.class, intent).setup().get();
        assertEquals("我的下载", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView list = page.findViewById(R.id.rv_videos);
        for (int i = 0; i < 100 && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) idle();
        assertEquals(1, list.getAdapter().getItemCount());
        // the listed download shows no login or retry words over it
        assertFalse(page.findViewById(R.id.btn_login).isShown());
        assertFalse(page.findViewById(R.id.btn_refresh).isShown());
        assertFalse(page.findViewById(R.id.rb_other_setting).isShown());

        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() > 0; i++) idle();

        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(background(() -> MyDownloadDatabase.getInstance().getVideoDao().getAllVideos()).isEmpty());
    }

    @Test
    public void twoVideosCollectedOnATopicPageAreListedAsFavorites() throws Exception {
        SpHelper.getInstance().putString("user", "{\"id\":\"u345678\",\"mobile\":\"13812345678\"}");
        SpHelper.getInstance().putString("mobile", "13812345678");
        // a topic page of the create dialog
        Video topic = new Gson().fromJson("{\"topicId\":181,\"topicName\":\"夏天的风\"}", Video.class);
        HotTopicActivity topicPage = Robolectric.buildActivity(HotTopicActivity.class,
                new Intent().putExtra("data", topic)).setup().get();
        RecyclerView videos = topicPage.findViewById(R.id.rvHotTopic);
        for (int i = 0; i < 100 && videos.getAdapter().getItemCount() < 3; i++) idle();
        List<String> collected = new ArrayList<>();
        for (int position = 0; position < 2; position++) {
            videos.scrollToPosition(position);
            videos.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            videos.layout(0, 0, 1080, 1920);
            collected.add(((HotTopicAdapter) videos.getAdapter()).getData().get(position).getName());
            videos.findViewHolderForAdapterPosition(position).itemView.findViewById(2131231581).performClick();
        }
        for (int i = 0; i < 10; i++) idle();

        // as the mine tab's 喜欢 row opens it
        MyBzListActivity page = Robolectric.buildActivity(MyBzListActivity.class,
                new Intent().putExtra("data_type", "my_favorite")).setup().get();
        RecyclerView list = page.findViewById(R.id.rv_videos);
        for (int i = 0; i < 100 && (list.getAdapter() == null || list.getAdapter().getItemCount() < 2); i++) idle();
        assertEquals(2, list.getAdapter().getItemCount());
        List<String> listed = new ArrayList<>();
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyBzListFragment) {
                Field presenter = f.getClass().getSuperclass().getDeclaredField("mPresenter");
                presenter.setAccessible(true);
                for (Video v : ((MyBzListPresenter) presenter.get(f)).getVideoList()) listed.add(v.getName());
            }
        }
        listed.sort(null);
        collected.sort(null);
        assertEquals(collected, listed);
    }

    private static <T> T background(Callable<T> work) throws Exception {
        return Executors.newSingleThreadExecutor().submit(work).get();
    }
}
