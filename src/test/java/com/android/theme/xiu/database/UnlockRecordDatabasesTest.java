package com.android.theme.xiu.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import androidx.room.Room;

import com.android.theme.xiu.model.entity.RewardVideoInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import support.Fresh;

/** The reward records the unlock gates read: none for a video id means the gate asks for the ad. */
@RunWith(RobolectricTestRunner.class)
public class UnlockRecordDatabasesTest {

    @Before
    public void freshDatabases() throws Exception {
        // the database singletons outlive a test; fresh ones open this test's own (empty) files
        Fresh.databases(RewardVideoDatabase.class, WeChatAdVideoDatabase.class, WeChatSkinAdVideoDatabase.class);
    }

    @Test
    public void recordsAreStoredAndReadPerUnlockKind() {
        String id = String.valueOf(4711);
        assertNull(RewardVideoDatabase.getInstance().getRewardVideoDao().findById(id));
        RewardVideoDatabase.getInstance().getRewardVideoDao().insert(new RewardVideoInfo(id));
        assertEquals(id, RewardVideoDatabase.getInstance().getRewardVideoDao().findById(id).getId());

        ThemeAdDatabase.getInstance().rewardVideoDao().insert(new RewardVideoInfo(id));
        assertNotNull(ThemeAdDatabase.getInstance().rewardVideoDao().findById(id));
        ContactsRewardAdDatabase.getInstance().getRewardVideoDao().insert(new RewardVideoInfo(id));
        assertNotNull(ContactsRewardAdDatabase.getInstance().getRewardVideoDao().getById(id));
        DownloadRewardAdDatabase.getInstance().getDownloadRewardDao().insert(new RewardVideoInfo(id));
        assertNotNull(DownloadRewardAdDatabase.getInstance().getDownloadRewardDao().getById(id));
        assertTrue(QqSkinAdVideoDatabase.getInstance().getRewardVideoInfoDao().insert(new RewardVideoInfo(id)) > 0);

        // each unlock kind has its own file: the records above unlock nothing for WeChat
        assertNull(WeChatAdVideoDatabase.getInstance().rewardVideoDao().findById(id));
        assertNull(WeChatSkinAdVideoDatabase.getInstance().rewardVideoDao().findById(id));
        WeChatSkinAdVideoDatabase.getInstance().rewardVideoDao().insert(new RewardVideoInfo(id));
        assertNotNull(WeChatSkinAdVideoDatabase.getInstance().rewardVideoDao().findById(id));
        assertNull(WeChatAdVideoDatabase.getInstance().rewardVideoDao().findById(id));
    }

    @Test
    public void aSecondRecordForTheSameIdReplacesTheFirst() {
        RewardVideoDatabase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), RewardVideoDatabase.class)
                .allowMainThreadQueries().build();
        RewardVideoInfo first = new RewardVideoInfo("7");
        first.setTime(1000L);
        db.getRewardVideoDao().insert(first);
        RewardVideoInfo again = new RewardVideoInfo("7");
        again.setTime(2000L);
        db.getRewardVideoDao().insert(again);

        assertEquals(2000L, db.getRewardVideoDao().findById("7").getTime());
        Cursor c = db.query("SELECT count(*) FROM rewardVideoInfo", null);
        c.moveToFirst();
        assertEquals(1, c.getInt(0));
        c.close();
        // ids are compared as text: "07" is another video
        assertNull(db.getRewardVideoDao().findById("07"));
        db.close();
    }
}
