package app.video.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static support.Db.io;
import static support.Db.video;

import androidx.room.Room;

import com.android.theme.xiu.database.CollectionDatabase;
import com.android.theme.xiu.database.MyDownloadDatabase;
import com.android.theme.xiu.database.WallPaperDatabase;
import com.android.theme.xiu.model.entity.Video;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import support.Fresh;

/** Collections, downloads and set wallpapers: the lists behind VideoDao4, VideoDao6 and VideoDaoAlt. */
@RunWith(RobolectricTestRunner.class)
public class SavedVideoListsTest {
    @Before
    public void freshDatabases() throws Exception {
        // the database singletons outlive a test; fresh ones open this test's own (empty) files
        Fresh.databases(CollectionDatabase.class, MyDownloadDatabase.class, WallPaperDatabase.class);
    }

    @Test
    public void collectionsAreStoredAndFoundByCodeMediaIdAndId() throws Exception {
        List<Video> found = io(() -> {
            CollectionDatabase db = CollectionDatabase.getCollectionDatabase();
            db.videoDao().insert(video(1, 100));
            Video collected = video(2, 200);
            collected.setGravity(true);
            db.videoDao().insert(collected);
            return Arrays.asList(db.videoDao().getByVideoCode("code1"), db.videoDao().getByMediaId("media2"),
                    db.videoDao().getById(2), db.videoDao().getById(3));
        });
        assertEquals(1, found.get(0).getId());
        assertEquals(2, found.get(1).getId());
        assertTrue(found.get(2).isGravity());
        assertNull(found.get(3));
        List<Video> all = io(() -> CollectionDatabase.getCollectionDatabase().videoDao().getAllByTime());
        assertEquals(Arrays.asList(2, 1), ids(all));
        assertEquals(Arrays.asList(2), ids(io(() -> CollectionDatabase.getCollectionDatabase().videoDao().getByGravity(1))));
        assertEquals(Integer.valueOf(2), io(() -> CollectionDatabase.getCollectionDatabase().videoDao().deleteList(all)));
        assertTrue(io(() -> CollectionDatabase.getCollectionDatabase().videoDao().getAllByTime()).isEmpty());
    }

    @Test
    public void downloadsAndSetWallpapersAreStoredAndRemoved() throws Exception {
        List<Video> downloads = io(() -> {
            MyDownloadDatabase.getInstance().getVideoDao().insert(video(20, 1));
            MyDownloadDatabase.getInstance().getVideoDao().insert(video(21, 2));
            MyDownloadDatabase.getInstance().getVideoDao().delete(video(20, 0));
            return MyDownloadDatabase.getInstance().getVideoDao().getAllVideos();
        });
        assertEquals(Arrays.asList(21), ids(downloads));

        Video set = io(() -> {
            WallPaperDatabase.getInstance().videoDao().insert(video(30, 5));
            return WallPaperDatabase.getInstance().videoDao().getById(30);
        });
        assertEquals("code30", set.getVideoCode());
    }

    @Test
    public void wallpaperListKeepsTheReservedRowWhenCleared() {
        WallPaperDatabase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), WallPaperDatabase.class)
                .allowMainThreadQueries().build();
        db.videoDao().insertAll(Arrays.asList(video(-8888, 9), video(1, 3), video(2, 1)));
        assertEquals(Arrays.asList(-8888, 1, 2), ids(db.videoDao().getAll()));
        // the rotation list leaves out id -8888 and runs oldest first
        assertEquals(Arrays.asList(2, 1), ids(db.videoDao().getAllExceptReserved()));
        assertEquals(Integer.valueOf(3), db.videoDao().getCount());
        db.videoDao().deleteAllExceptReserved();
        assertEquals(Arrays.asList(-8888), ids(db.videoDao().getAll()));
        db.close();
    }

    @Test
    public void everyListReadsBackWhatItWrote() {
        CollectionDatabase collection = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), CollectionDatabase.class)
                .allowMainThreadQueries().build();
        collection.videoDao().insert(VideoDaoRulesTest.full(7));
        VideoDaoRulesTest.assertSameRow(collection.videoDao().getByVideoCode("vc"));

        MyDownloadDatabase downloads = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), MyDownloadDatabase.class)
                .allowMainThreadQueries().build();
        downloads.getVideoDao().insert(VideoDaoRulesTest.full(7));
        VideoDaoRulesTest.assertSameRow(downloads.getVideoDao().getAllVideos().get(0));

        WallPaperDatabase wallpaper = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), WallPaperDatabase.class)
                .allowMainThreadQueries().build();
        wallpaper.videoDao().insert(VideoDaoRulesTest.full(7));
        VideoDaoRulesTest.assertSameRow(wallpaper.videoDao().getById(7));
        VideoDaoRulesTest.assertSameRow(wallpaper.videoDao().getAllExceptReserved().get(0));
    }

    private static List<Integer> ids(List<Video> videos) {
        Integer[] ids = new Integer[videos.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = videos.get(i).getId();
        }
        return Arrays.asList(ids);
    }
}
