package com.android.theme.xiu.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static support.Db.io;
import static support.Db.video;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;

import com.android.theme.xiu.model.entity.Video;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import support.Fresh;

/** The set history kept on the phone, and its upgrade from version 1. */
@RunWith(RobolectricTestRunner.class)
public class VideoDatabasesTest {
    @Before
    public void freshDatabase() throws Exception {
        // the database singleton outlives a test; a fresh one opens this test's own (empty) file
        Fresh.databases(SetHistoryDatabase.class);
    }

    @Test
    public void setHistoryKeepsTheNewestFirstAndDeletesByKey() throws Exception {
        List<Video> history = io(() -> {
            SetHistoryDatabase.getInstance().videoDao().insert(video(10, 1));
            SetHistoryDatabase.getInstance().videoDao().insert(video(11, 3));
            SetHistoryDatabase.getInstance().videoDao().insert(video(12, 2));
            // setting the same wallpaper again moves it, it does not duplicate it
            SetHistoryDatabase.getInstance().videoDao().insert(video(10, 4));
            return SetHistoryDatabase.getInstance().videoDao().getAll();
        });
        assertEquals(Arrays.asList(10, 11, 12), ids(history));
        assertEquals(Integer.valueOf(2), io(() -> SetHistoryDatabase.getInstance().videoDao().deleteAll(history.subList(0, 2))));
        assertEquals(Arrays.asList(12), ids(io(() -> SetHistoryDatabase.getInstance().videoDao().getAll())));
    }

    @Test
    public void version1HistoryGainsCoverGifMaskAndKeepsItsRows() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String create = "CREATE TABLE `video` (`page_count` INTEGER NOT NULL, `record_count` INTEGER NOT NULL, `page_size` INTEGER NOT NULL, `page_index` INTEGER NOT NULL, `has_more` INTEGER NOT NULL, `id` INTEGER NOT NULL, `mediaId` TEXT, `videoCode` TEXT, `relatedId` INTEGER NOT NULL, `audioUrl` TEXT, `aacUrl` TEXT, `collects` INTEGER NOT NULL, `cover` TEXT, `coverGif` TEXT, `coverWebp` TEXT, `creator` TEXT, `duration` INTEGER NOT NULL, `m3u8Url` TEXT, `name` TEXT, `timeName` TEXT, `type` INTEGER NOT NULL, `videoUrl` TEXT, `minVideoUrl` TEXT, `videoOverlayUrl` TEXT, `downloadUrl` TEXT, `isCollect` INTEGER NOT NULL, `likeCount` TEXT, `time` INTEGER NOT NULL, `source` INTEGER NOT NULL, `videoType` INTEGER NOT NULL, `category` TEXT, `music` TEXT, `topic` TEXT, `showType` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `diversionType` INTEGER NOT NULL, `linkUrl` TEXT, `packageName` TEXT, `dirPath` TEXT, `dirName` TEXT, `phoneId` INTEGER NOT NULL, `contactName` TEXT, `localUrl` TEXT, `categoryId` INTEGER NOT NULL, `lastSetCount` INTEGER NOT NULL, `shareUrl` TEXT, `checkResult` INTEGER NOT NULL, `unqualifyReason` TEXT, `playCount` TEXT, `permission` INTEGER NOT NULL, `productionType` INTEGER NOT NULL, `localLikeCount` TEXT, `dayTime` TEXT, `gravity` INTEGER NOT NULL, `gravityZipUrl` TEXT, `mulit` INTEGER NOT NULL, `imageNum` INTEGER NOT NULL, `jsonImgList` TEXT, `jsonVideoList` TEXT, `flag` INTEGER NOT NULL, `code` TEXT, `msg` TEXT, `has_new` INTEGER NOT NULL, `now` TEXT, PRIMARY KEY(`id`))";
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("old_history.db"), null);
        old.execSQL(create);
        old.execSQL("INSERT INTO video (page_count,record_count,page_size,page_index,has_more,id,relatedId,collects,duration,type,isCollect,time,source,videoType,showType,width,height,diversionType,phoneId,categoryId,lastSetCount,checkResult,permission,productionType,gravity,mulit,imageNum,flag,has_new,videoCode)"
                + " VALUES (0,0,0,0,0,5,0,0,0,0,0,7,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,'kept')");
        old.setVersion(1);
        old.close();

        SetHistoryDatabase db = Room.databaseBuilder(context, SetHistoryDatabase.class, "old_history.db")
                .addMigrations(SetHistoryDatabase.migration1To2).build();
        List<Video> rows = io(() -> db.videoDao().getAll());
        assertEquals("kept", rows.get(0).getVideoCode());
        assertNull(rows.get(0).getCoverGifMask());
        db.close();
    }

    private static List<Integer> ids(List<Video> videos) {
        Integer[] ids = new Integer[videos.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = videos.get(i).getId();
        }
        return Arrays.asList(ids);
    }
}
