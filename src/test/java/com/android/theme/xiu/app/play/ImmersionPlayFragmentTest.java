package com.android.theme.xiu.app.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.theme.xiu.R;
import com.android.theme.xiu.database.CallerShowDatabase;
import com.android.theme.xiu.database.CollectionDatabase;
import com.android.theme.xiu.database.WallPaperDatabase;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumCollectQueryType;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.model.req.BaseReq;
import com.android.theme.xiu.widget.RewardAdDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.utils.ArmsUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;

import ads.AdConfigManager;
import api.UserApi;
import app.download.DownloadManager;
import app.util2.Md5Util;
import app.util2.StoragePaths;
import util.DataCache;
import support.Fresh;
import support.ServerTest;

/** The feed's player pages through its list; like reaches the server and the collections DB, download saves the file. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ImmersionPlayFragmentTest extends ServerTest {

    /**
     * Statics outlive a test: ButterKnife's click guard may still wait for the last test's looper,
     * and the databases and preferences still belong to the last test's application.
     */
    @Before
    public void freshState() throws Exception {
        reset();
    }

    public static void reset() throws Exception {
        Fresh.clicks();
        Fresh.databases(CallerShowDatabase.class, CollectionDatabase.class, WallPaperDatabase.class);
        // the app's own double-tap guard counts on the clock, which starts again with each test
        Fresh.throttle();
        // downloads run one at a time on one worker; one left hanging by an earlier test holds up the rest
        Field downloads = DownloadManager.class.getDeclaredField("instance");
        downloads.setAccessible(true);
        downloads.set(null, null);
        DownloadManager.getInstance().initExecutor();
        Fresh.prefs();
        // the ad config an earlier test's splash loaded: this app has none yet
        Field ads = Class.forName("ads.AdConfigManager$Holder").getDeclaredField("instance");
        ads.setAccessible(true);
        ads.set(null, new AdConfigManager());
        // the unlock gate's reward manager and the ad config client built for an earlier test's server
        Fresh.adGate();
        // the current video an earlier test's screen chose
        Fresh.appConfig();
    }

    /** The stand-in's items, as its lists send them. */
    public static List<Video> standInItems() throws Exception {
        String json = new String(Files.readAllBytes(Paths.get("stubs/server/data/videos.json")), StandardCharsets.UTF_8);
        return new Gson().fromJson(json.replace("{base}", server()), new TypeToken<List<Video>>() { }.getType());
    }

    /** The stand-in's videos (not pictures), as the feed hands them to the player. */
    public static List<Video> standInVideos() throws Exception {
        List<Video> videos = new ArrayList<>();
        for (Video video : standInItems()) {
            if (video.getType() == EnumCollectQueryType.视频.getValue()) {
                videos.add(video);
            }
        }
        return videos;
    }

    /** Opens the player as the home tab's curated banner does, on the first of the list. */
    public static Activity openPlayer(List<Video> list) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DataCache.getInstance().put("data_video_list", list);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class);
        intent.putExtra("data_video_id", list.get(0).getId());
        intent.putExtra("data_columns_id", 54);
        intent.putExtra("data_pcolumns_id", EnumTabType.动态壁纸.getCode());
        intent.putExtra("data_module", EnumTabType.动态壁纸.getCode());
        intent.putExtra("data_page_index", 1);
        intent.putExtra("data_has_more", false);
        Activity player = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
        waitFor(() -> player.findViewById(R.id.tv_title) != null);
        return player;
    }

    /** Runs the main looper in step with real time (downloads and the server run on their own threads). */
    public static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // an interrupt left on the test thread (by this or an earlier test) would end every
                // later wait at once
                Thread.interrupted();
            }
        }
    }

    private static boolean liked(int videoId) {
        try {
            return offMain(() -> CollectionDatabase.getInstance().videoDao().getById(videoId)) != null;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * A gated button: when the unlock gate offers its reward (ads are on), the user takes the free
     * use, and no ad is there to watch; then the action goes on until done.
     */
    public static void passGate(BooleanSupplier done) {
        // done is asked once a step: a check that takes what it looks for (a started screen) holds only once
        boolean[] finished = {false};
        waitFor(() -> (finished[0] = done.getAsBoolean()) || offer() != null);
        Dialog offer = offer();
        if (!finished[0] && offer != null) {
            offer.findViewById(R.id.ad_set).performClick();
        }
        if (!finished[0]) {
            waitFor(done);
        }
    }

    public static Dialog offer() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof RewardAdDialog && dialog.isShowing() ? dialog : null;
    }

    /** Room refuses the main thread for these databases, so they are read from another one. */
    public static <T> T offMain(Callable<T> read) throws Exception {
        Object[] result = new Object[1];
        Thread reader = new Thread(() -> {
            try {
                result[0] = read.call();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        reader.start();
        reader.join();
        @SuppressWarnings("unchecked") T value = (T) result[0];
        return value;
    }

    @Test
    public void pagesLikesAndDownloads() throws Exception {
        List<Video> list = standInVideos();
        Activity player = openPlayer(list);

        ViewPager2 pages = player.findViewById(R.id.pv_players);
        pages.setCurrentItem(1, false);
        waitFor(() -> list.get(1).getName().equals(title(player)));
        assertEquals(list.get(1).getName(), title(player));

        Video shown = list.get(1);
        currentPage(player, 2131231491).performClick();
        waitFor(() -> liked(shown.getId()));
        assertTrue(liked(shown.getId()));
        assertTrue("the server keeps the like", collected(shown.getId()));

        File saved = new File(StoragePaths.getAlbumDir(player), Md5Util.md5(shown.getVideoUrl()) + ".mp4");
        currentPage(player, 2131233503).performClick();
        // the gate's offer names the download, not the call show
        waitFor(() -> offer() != null);
        assertEquals("看视频解锁保存相册", ((TextView) offer().findViewById(R.id.go_ad_title)).getText().toString());
        passGate(saved::exists);
        assertTrue(saved.exists());
    }

    private static RecyclerView.ViewHolder currentPage(Activity player) {
        ViewPager2 pages = player.findViewById(R.id.pv_players);
        return ((RecyclerView) pages.getChildAt(0)).findViewHolderForAdapterPosition(pages.getCurrentItem());
    }

    private static View currentPage(Activity player, int id) {
        return currentPage(player).itemView.findViewById(id);
    }

    private static String title(Activity player) {
        RecyclerView.ViewHolder page = currentPage(player);
        return page == null ? "" : ((TextView) page.itemView.findViewById(R.id.tv_title)).getText().toString();
    }

    /**
     * Reads the stand-in's store through the app's own API: a like made before login is a
     * pre-collection, which the sync answers with as "relatedId|videoId".
     */
    private static boolean collected(int videoId) {
        UserApi api = ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication())
                .repositoryManager().obtainRetrofitService(UserApi.class);
        for (String id : api.syncPreCollect(new BaseReq()).blockingFirst().getData()) {
            if (id.endsWith("|" + videoId)) {
                return true;
            }
        }
        return false;
    }
}
