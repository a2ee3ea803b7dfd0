package com.android.theme.xiu.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.android.theme.xiu.model.entity.CategoryVideo;
import com.android.theme.xiu.model.entity.RewardVideoInfo;
import com.android.theme.xiu.model.entity.Video;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import support.Fresh;

/** Charge, lock-screen and wallpaper unlocks keep separate records; recommendations are kept per category. */
@RunWith(RobolectricTestRunner.class)
public class AdUnlockDatabasesTest {

    @Before
    public void freshDatabases() throws Exception {
        // the database singletons outlive a test; fresh ones open this test's own (empty) files
        Fresh.databases(WallPaperAdDatabase.class, ChargeAdVideoDatabase.class, LockScreenAdVideoDatabase.class);
    }

    @Test
    public void aRecordUnlocksOnlyItsOwnKind() {
        WallPaperAdDatabase.getInstance().rewardVideoInfoDao().insert(new RewardVideoInfo("31"));
        assertNotNull(WallPaperAdDatabase.getInstance().rewardVideoInfoDao().getById("31"));
        assertNull(ChargeAdVideoDatabase.getChargeAdVideoDatabase().rewardVideoInfoDao().getById("31"));
        assertNull(LockScreenAdVideoDatabase.getInstance().getLockScreenAdVideoDao().getById("31"));

        LockScreenAdVideoDatabase.getInstance().getLockScreenAdVideoDao().insert(new RewardVideoInfo("31"));
        assertNotNull(LockScreenAdVideoDatabase.getInstance().getLockScreenAdVideoDao().getById("31"));
        assertNull(ChargeAdVideoDatabase.getChargeAdVideoDatabase().rewardVideoInfoDao().getById("31"));
    }

    @Test
    public void aCategoryKeepsItsRecommendedVideos() throws Exception {
        Video video = new Video();
        video.setId(5);
        video.setName("晨雾");
        CategoryVideo entry = new CategoryVideo();
        entry.setCategory_id(12);
        entry.setCategory_name("风景");
        entry.setVideo_list(Collections.singletonList(video));
        CategoryVideo[] read = new CategoryVideo[1];
        // the recommendation cache is used off the main thread, as RecommendLoader does
        Thread worker = new Thread(() -> {
            CategoryVideoDatabase.getCategoryVideoDatabase().categoryVideoDao().insert(entry);
            read[0] = CategoryVideoDatabase.getCategoryVideoDatabase().categoryVideoDao().findByCategoryId(12);
        });
        worker.start();
        worker.join();

        assertEquals("风景", read[0].getCategory_name());
        assertEquals(1, read[0].getVideo_list().size());
        assertEquals("晨雾", read[0].getVideo_list().get(0).getName());
    }
}
