package app.util2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.android.theme.xiu.model.entity.ProductionInfo;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.model.enums.EnumVideoModeType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Wallpaper mode, the pointer files behind what is set, size rules, and the upload target. */
@RunWith(RobolectricTestRunner.class)
public class VideoUtilsTest {

    private static File file(Context context, String name) {
        File f = new File(StoragePaths.getVideoDir(context), name);
        FileUtils2.writeString(f, "data");
        return f;
    }

    @Test
    public void videoModeIsOffWhileThe3dWallpaperIsOn() {
        SpHelper.getInstance().putBoolean("sp_set_3d_wallpaper", true);
        assertFalse(VideoUtils.isVideoMode());
        assertTrue(VideoUtils.isBusy());
        SpHelper.getInstance().putBoolean("sp_set_3d_wallpaper", false);
        assertTrue(VideoUtils.isVideoMode());
        assertFalse(VideoUtils.isGravityWallpaperEnabled());
    }

    @Test
    public void whatIsSetComesFromThePointerFiles() {
        Context context = RuntimeEnvironment.getApplication();
        String dir = StoragePaths.getVideoDir(context);
        File wallpaper = file(context, "w.mp4");
        FileUtils2.writeString(dir + "/current_wallpaper_path", wallpaper.getPath());
        assertEquals(wallpaper.getPath(), VideoUtils.getWallpaperPath(context));

        assertTrue(VideoUtils.getLockScreenVideos().isEmpty());
        File lock = file(context, "lock.mp4");
        FileUtils2.writeString(dir + "/current_lock_screen_path", lock.getPath());
        List<Video> list = VideoUtils.getLockScreenVideos();
        assertEquals(1, list.size());
        assertEquals(-7777, list.get(0).getId());
        assertEquals(lock.getPath(), list.get(0).getVideoUrl());
        assertEquals("current_lock_screen_path", list.get(0).getDirName());
        // a pointer to a file that is gone lists nothing
        lock.delete();
        assertTrue(VideoUtils.getLockScreenVideos().isEmpty());
    }

    @Test
    public void settingACallShowLiftsTheBlockAndPointsTheNumbersAtIt() {
        Context context = RuntimeEnvironment.getApplication();
        SpHelper.getInstance().putBoolean("sp_block_incall_video", true);
        Video video = new Video();
        video.setVideoUrl(file(context, "show.mp4").getPath());
        VideoUtils.updateIncallVideo(video, Arrays.asList("13800000000"));
        assertFalse(SpHelper.getInstance().getBoolean("sp_block_incall_video"));
        assertEquals(video.getVideoUrl(), FileUtils2.getShowPath(context, "13800000000"));
    }

    @Test
    public void sizeRules() {
        assertEquals(EnumVideoModeType.全屏模式.getCode(), VideoUtils.videoModeForRatio(1920 / 1080d));
        assertEquals(EnumVideoModeType.全屏模式.getCode(), VideoUtils.videoModeForRatio(0));
        assertEquals(EnumVideoModeType.方图模式.getCode(), VideoUtils.videoModeForRatio(1.0));
        assertEquals(EnumVideoModeType.小图模式.getCode(), VideoUtils.videoModeForRatio(0.5625));
        // a quarter turn swaps width and height: a landscape frame stored turned shows upright
        assertEquals(0.5625, VideoUtils.ratio(1920, 1080, 0), 1e-9);
        assertEquals(1920 / 1080d, VideoUtils.ratio(1920, 1080, 90), 1e-9);

        assertEquals(300, VideoUtils.getCoverLayoutParams(2, 300, 500).height);
        assertEquals(168, VideoUtils.getCoverLayoutParams(1, 300, 500).height);
        assertEquals(500, VideoUtils.getCoverLayoutParams(3, 300, 500).height);
        assertEquals(300, VideoUtils.getCoverLayoutParams(3, 300, 500).width);
    }

    @Test
    public void uploadTarget() {
        assertEquals("http://127.0.0.1:9/upload/image1",
                OssUploader.targetUrl("http://127.0.0.1:9/upload/image1", "local", "x.jpg"));
        assertEquals("https://bkt.oss-cn.example.com/a/b.jpg",
                OssUploader.targetUrl("oss-cn.example.com", "bkt", "a/b.jpg"));
        assertNull(OssUploader.targetUrl("", "bkt", "a.jpg"));
    }

    @Test
    public void productionsWithoutAnAddressAreLeftOut() {
        ProductionInfo empty = new ProductionInfo();
        ProductionInfo one = new ProductionInfo();
        one.setVideoUrl("http://x/v.mp4");
        one.setVideoName("v");
        List<Video> videos = VideoListFilter.filter(Arrays.asList(empty, one), EnumTabType.创作.getCode());
        assertEquals(1, videos.size());
        assertEquals("v", videos.get(0).getName());
        assertEquals(EnumTabType.创作.getCode(), videos.get(0).getSource());
        assertTrue(VideoListFilter.toUserCollects("1", Collections.singletonList(new Video())).isEmpty());
    }
}
