package com.android.theme.xiu.app.setcallvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import app.account.AppConfig2;
import app.util2.FileUtils2;
import app.util2.StoragePaths;

import com.android.theme.xiu.R;
import com.android.theme.xiu.database.CallerShowDatabase;
import com.android.theme.xiu.log.LogEnums;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.model.enums.EnumVideoBtnClickType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import support.Fresh;

/** The call-show preview sets the shown video for all calls and reports the result to the player. */
@RunWith(RobolectricTestRunner.class)
public class VideoSetActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void freshState() throws Exception {
        // statics outlive a test: ButterKnife's click guard may still wait for the last test's
        // looper, and the call-show database is still the last test's
        Fresh.clicks();
        Fresh.databases(CallerShowDatabase.class);
    }

    private VideoSetActivity open(String videoPath) {
        Video video = new Video();
        video.setId(77);
        video.setName("Mine");
        video.setVideoUrl(videoPath);
        AppConfig2.getInstance().setVideo(video);
        Intent intent = new Intent(context, VideoSetActivity.class).putExtra("data_module", EnumTabType.本地视频.getType());
        return Robolectric.buildActivity(VideoSetActivity.class, intent).setup().get();
    }

    /**
     * Clicks go through ButterKnife's debouncer, which re-arms itself on the main looper; setting
     * saves in the background and finishes on the main thread, so this waits for the finish.
     */
    private void click(VideoSetActivity activity, int id) throws InterruptedException {
        activity.findViewById(id).performClick();
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private File pointer() {
        return new File(StoragePaths.getVideoDir(context), FileUtils2.CALL_SHOW_POINTER);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void settingStoresTheVideoAsTheCallShow() throws Exception {
        File file = new File(StoragePaths.getVideoDir(context), "mine.mp4");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{0, 0, 0, 24});
        }
        VideoSetActivity activity = open(file.getAbsolutePath());
        click(activity, R.id.tvSkip);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(LogEnums.SET_STATE.SETTING_SUCCESS.getCode(), result.getIntExtra("set_status", -1));
        assertEquals(EnumVideoBtnClickType.设来电秀.getCode(), result.getIntExtra("click_type", -1));
        assertEquals(file.getAbsolutePath(), FileUtils2.readString(pointer()));
        // Room refuses the main thread, so the saved list is read from another one.
        final List<Video>[] saved = new List[1];
        Thread reader = new Thread(() -> saved[0] = CallerShowDatabase.getInstance().videoDao().getAll());
        reader.start();
        reader.join();
        List<Video> mine = saved[0];
        assertEquals(1, mine.size());
        assertEquals(EnumTabType.我设置的来电秀.getType(), mine.get(0).getSource());
    }

    @Test
    public void aVideoNotOnThePhoneIsNotSet() throws Exception {
        VideoSetActivity activity = open(new File(context.getFilesDir(), "gone.mp4").getAbsolutePath());
        click(activity, R.id.tvSkip);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(LogEnums.SET_STATE.SETTING_FAILED.getCode(), shadowOf(activity).getResultIntent().getIntExtra("set_status", -1));
        assertFalse(pointer().exists());
    }

    @Test
    public void backLeavesWithoutResult() throws Exception {
        VideoSetActivity activity = open(new File(context.getFilesDir(), "gone.mp4").getAbsolutePath());
        click(activity, R.id.back);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
