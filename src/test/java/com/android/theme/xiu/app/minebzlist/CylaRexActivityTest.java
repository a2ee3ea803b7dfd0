package com.android.theme.xiu.app.minebzlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static support.Ui.idle;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.theme.xiu.R;
import com.android.theme.xiu.database.MyDownloadDatabase;
import com.android.theme.xiu.model.entity.Video;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import support.Fresh;
import support.ServerTest;

/** J45: "my downloads" lists the downloaded videos, and a confirmed long press deletes one. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CylaRexActivityTest extends ServerTest {

    @Before
    public void freshDownloads() throws Exception {
        // the database singleton outlives a test; a fresh one opens this test's own (empty) file
        Fresh.databases(MyDownloadDatabase.class);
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
        CylaRexActivity page = Robolectric.buildActivity(CylaRexActivity.class, intent).setup().get();
        assertEquals("我的下载", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView list = page.findViewById(R.id.rv_videos);
        for (int i = 0; i < 100 && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) idle();
        assertEquals(1, list.getAdapter().getItemCount());

        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() > 0; i++) idle();

        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(background(() -> MyDownloadDatabase.getInstance().getVideoDao().getAllVideos()).isEmpty());
    }

    private static <T> T background(Callable<T> work) throws Exception {
        return Executors.newSingleThreadExecutor().submit(work).get();
    }
}
