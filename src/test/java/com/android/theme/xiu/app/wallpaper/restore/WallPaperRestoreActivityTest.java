package com.android.theme.xiu.app.wallpaper.restore;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.android.theme.xiu.R;
import com.android.theme.xiu.database.WallPaperDatabase;
import com.android.theme.xiu.model.entity.Video;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import support.Fresh;

/** The restore screen tells a stopped wallpaper from none at all. */
@RunWith(RobolectricTestRunner.class)
public class WallPaperRestoreActivityTest {

    @Before
    public void noWallpaperSetYet() throws Exception {
        // the wallpaper database singleton outlives a test; a fresh one opens this test's own (empty) file
        Fresh.databases(WallPaperDatabase.class);
    }

    @Test
    public void offersARestoreOnlyWhenThereIsAWallpaperToRestore() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WallPaperRestoreActivity.class);
        WallPaperRestoreActivity activity = Robolectric.buildActivity(WallPaperRestoreActivity.class, intent).setup().get();
        TextView title = activity.findViewById(R.id.tv_check_title);
        TextView button = activity.findViewById(R.id.tv_btn_txt);
        for (int i = 0; i < 50 && "正在检测壁纸状态...".contentEquals(title.getText()); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("没有需要修复的壁纸", title.getText().toString());

        Video wallpaper = new Video();
        wallpaper.setId(-8888);
        wallpaper.setGravity(true);
        activity.showState(wallpaper);
        assertEquals("动态壁纸已失效", title.getText().toString());
        assertEquals("一键修复", button.getText().toString());
    }
}
