package app.video.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.room.Room;

import com.android.theme.xiu.database.CallerShowDatabase;
import com.android.theme.xiu.database.CategoryCountDatabase;
import com.android.theme.xiu.database.PhotoVideoDatabase;
import com.android.theme.xiu.database.SetHistoryDatabase;
import com.android.theme.xiu.database.SetPanoramaHistoryDatabase;
import com.android.theme.xiu.database.PetWallpaperDatabase;
import com.android.theme.xiu.database.ViewedVideoDatabase;
import com.android.theme.xiu.model.entity.CategoryCount;
import com.android.theme.xiu.model.entity.CategorySimpleCount;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.entity.ViewedVideo;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The hand-written Room DAOs: every copy maps the 66 video columns both ways, and the counting queries. */
@RunWith(RobolectricTestRunner.class)
public class VideoDaoRulesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private <T extends androidx.room.RoomDatabase> T memory(Class<T> type) {
        return Room.inMemoryDatabaseBuilder(context, type).allowMainThreadQueries().build();
    }

    static Video full(int id) {
        Video v = new Video();
        v.setId(id);
        v.setTime(123456789012L);
        v.setVideoCode("vc");
        v.setMediaId("mi");
        v.setCover("cover");
        v.setCoverGifMask("mask");
        v.setName("name");
        v.setVideoUrl("url");
        v.setIsCollect(true);
        v.setGravity(true);
        v.setCheckResult(2);
        v.setCategoryId(31);
        v.setDuration(15);
        v.setJsonVideoList("[1]");
        v.setHeight(1920);
        return v;
    }

    static void assertSameRow(Video v) {
        assertEquals(7, v.getId());
        assertEquals(123456789012L, v.getTime());
        assertEquals("vc", v.getVideoCode());
        assertEquals("mi", v.getMediaId());
        assertEquals("cover", v.getCover());
        assertEquals("mask", v.getCoverGifMask());
        assertEquals("name", v.getName());
        assertEquals("url", v.getVideoUrl());
        assertTrue(v.getIsCollect());
        assertTrue(v.isGravity());
        assertEquals(2, v.getCheckResult());
        assertEquals(31, v.getCategoryId());
        assertEquals(15, v.getDuration());
        assertEquals("[1]", v.getJsonVideoList());
        assertEquals(1920, v.getHeight());
        assertNull(v.getAudioUrl());
    }

    @Test
    public void everyVideoDaoReadsBackWhatItWrote() {
        CallerShowDatabase callerShow = memory(CallerShowDatabase.class);
        callerShow.videoDao().insert(full(7));
        assertSameRow(callerShow.videoDao().findById(7));
        assertSameRow(callerShow.videoDao().getAll().get(0));

        SetHistoryDatabase history = memory(SetHistoryDatabase.class);
        history.videoDao().insert(full(7));
        assertSameRow(history.videoDao().getAll().get(0));

        SetPanoramaHistoryDatabase panorama = memory(SetPanoramaHistoryDatabase.class);
        panorama.videoDao().insert(full(7));
        assertSameRow(panorama.videoDao().getAllByTimeDesc().get(0));

        PhotoVideoDatabase photo = memory(PhotoVideoDatabase.class);
        photo.getVideoDao().insert(full(7));
        assertSameRow(photo.getVideoDao().getByCheckResult(2).get(0));

        PetWallpaperDatabase pet = memory(PetWallpaperDatabase.class);
        pet.getVideoDao().insertAll(Collections.singletonList(full(7)));
        assertSameRow(pet.getVideoDao().getAllByTime().get(0));
    }

    @Test
    public void photoVideosAreFilteredByCheckResult() {
        PhotoVideoDao photo = new PhotoVideoDao(memory(PhotoVideoDatabase.class));
        photo.add(1, 0, 10);
        photo.add(2, 1, 30);
        photo.add(3, 2, 20);
        assertEquals(Arrays.asList(2, 3), photo.ids(photo.dao.getCheckResultAbove(0)));
        assertEquals(Arrays.asList(1), photo.ids(photo.dao.getByCheckResult(0)));
        assertEquals(2, photo.dao.deleteList(photo.dao.getCheckResultAbove(0)));
    }

    @Test
    public void categoryCountsSumAfterTheDateAndDropEmptyCategories() {
        CategoryCountDao dao = memory(CategoryCountDatabase.class).categoryCountDao();
        dao.insert(count(1, 3, 2, "2024-05-02"));
        dao.insert(count(2, 3, 5, "2024-05-03"));
        dao.insert(count(3, 4, 9, "2024-05-01"));   // on the date itself: not counted
        dao.insert(count(4, 5, 4, "2024-05-02"));
        dao.insert(count(5, 6, 0, "2024-05-02"));   // total 0: left out
        List<CategorySimpleCount> counts = dao.getCategorySimpleCounts("2024-05-01");
        assertEquals(2, counts.size());
        assertEquals(3, counts.get(0).getCategory_id());
        assertEquals(7, counts.get(0).getCount());
        assertEquals(5, counts.get(1).getCategory_id());
        // the same id replaces the row
        dao.insert(count(1, 3, 10, "2024-05-02"));
        assertEquals(15, dao.getCategorySimpleCounts("2024-05-01").get(0).getCount());
    }

    @Test
    public void aVideoViewedTwiceCountsOnce() {
        ViewedVideoDao dao = memory(ViewedVideoDatabase.class).viewedVideoDao();
        assertEquals(0, dao.countByVideoId(42));
        dao.insert(new ViewedVideo(42, 1L, "2024-05-01"));
        dao.insert(new ViewedVideo(42, 2L, "2024-05-02"));
        assertEquals(1, dao.countByVideoId(42));
    }

    private static CategoryCount count(int id, int category, int cp, String date) {
        CategoryCount c = new CategoryCount();
        c.setId(id);
        c.setCategory_id(category);
        c.setCp_count(cp);
        c.setRecord_date(date);
        return c;
    }

    /** A few rows in the photo video table. */
    private static final class PhotoVideoDao {
        final VideoEntityDao dao;

        PhotoVideoDao(PhotoVideoDatabase db) {
            dao = db.getVideoDao();
        }

        void add(int id, int checkResult, long time) {
            Video v = new Video();
            v.setId(id);
            v.setCheckResult(checkResult);
            v.setTime(time);
            dao.insert(v);
        }

        List<Integer> ids(List<Video> videos) {
            Integer[] ids = new Integer[videos.size()];
            for (int i = 0; i < ids.length; i++) {
                ids[i] = videos.get(i).getId();
            }
            return Arrays.asList(ids);
        }
    }
}
