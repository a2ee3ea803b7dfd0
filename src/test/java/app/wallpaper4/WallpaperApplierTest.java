package app.wallpaper4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumVideoBtnClickType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.util2.FileUtils2;
import app.util2.StoragePaths;
import prefs.PrefsUtil;

/** A picture already on the phone, set as the lock screen, is decoded and handed to WallpaperManager. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperApplierTest {

    @Test
    public void aPictureOnThePhoneBecomesTheLockScreen() throws Exception {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        File picture = new File(activity.getFilesDir(), "sea.png");
        Bitmap drawn = Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888);
        drawn.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            drawn.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Video video = new Video();
        video.setCover(picture.getAbsolutePath());
        List<Integer> results = new ArrayList<>();

        new WallpaperApplier(activity, null, EnumVideoBtnClickType.设锁屏.getCode(), (code, paths) -> results.add(code))
                .applyVideo(video);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals(List.of(1), results);
        Bitmap lock = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_LOCK);
        assertEquals(6, lock.getWidth());
        assertTrue(PrefsUtil.getBoolean("sp_has_lock_screen"));
        assertEquals(picture.getAbsolutePath(), FileUtils2.readString(
                new File(StoragePaths.getVideoDir(activity), FileUtils2.IMAGE_LOCK_SCREEN_POINTER)));
    }
}
