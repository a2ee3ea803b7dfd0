package com.android.theme.xiu.app.wallpaper.auto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.android.theme.xiu.model.entity.Video;
import com.jess.arms.integration.RepositoryManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import app.wallpaper5.WallpaperAutoView;
import retrofit2.Retrofit;
import support.ServerTest;

/** The auto-rotating wallpaper list is filled from the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperAutoSettingPresenterTest extends ServerTest {

    static class View implements WallpaperAutoView {
        List<Video> videos;
        boolean failed;

        @Override
        public void onSuccess(List<Video> videoList) {
            videos = videoList;
        }

        @Override
        public void onError(Throwable t) {
            failed = true;
        }
    }

    private static View load(int categoryId) {
        Application app = RuntimeEnvironment.getApplication();
        Retrofit retrofit = appRetrofit();
        View view = new View();
        WallpaperAutoSettingPresenter presenter = new WallpaperAutoSettingPresenter(
                new WallpaperAutoSettingModel(new RepositoryManager(app, retrofit)), view);
        presenter.loadAutoWallpapers(categoryId);
        for (int i = 0; i < 200 && view.videos == null && !view.failed; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return view;
    }

    @Test
    public void theFirstFiveWallpapersArrive() {
        View view = load(0);
        assertNotNull("no wallpapers arrived", view.videos);
        assertFalse(view.videos.isEmpty());
        assertTrue(view.videos.size() <= 5);
        for (Video video : view.videos) {
            assertTrue(video.getId() > 0);
        }
    }

    @Test
    public void anEmptyCategoryIsReportedAsAnError() {
        View view = load(987654);
        assertTrue(view.failed);
        assertEquals(null, view.videos);
    }
}
