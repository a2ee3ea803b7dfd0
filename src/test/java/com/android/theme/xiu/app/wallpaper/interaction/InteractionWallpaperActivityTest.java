package com.android.theme.xiu.app.wallpaper.interaction;

import static com.android.theme.xiu.app.play.ImmersionPlayFragmentTest.passGate;
import static com.android.theme.xiu.app.play.ImmersionPlayFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.WallpaperManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.course.InteractionWallpaperCourseActivity;
import com.android.theme.xiu.app.play.ImmersionPlayFragmentTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import androidx.recyclerview.widget.RecyclerView;

import support.ServerTest;
import support.Ui;

/** An interactive wallpaper's set passes the gate and sets its lock-screen and desktop pictures; the tutorial opens. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class InteractionWallpaperActivityTest extends ServerTest {

    @Before
    public void freshState() throws Exception {
        ImmersionPlayFragmentTest.reset();
    }

    @Test
    public void settingAnInteractiveWallpaperSetsBothPictures() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the theme tab's 互动壁纸 entry starts it without extras
        Activity screen = Robolectric.buildActivity(InteractionWallpaperActivity.class).setup().get();
        WallpaperManager manager = WallpaperManager.getInstance(screen);
        waitFor(() -> screen.findViewById(R.id.tv_set).isShown());
        // the page shows the video's cover page-sized
        RecyclerView pages = Ui.find(screen.findViewById(R.id.banner_wallpaper), RecyclerView.class);
        waitFor(() -> pages.getChildCount() > 0);
        assertEquals(pages.getChildAt(0).getWidth(), pages.getChildAt(0).findViewById(2131231748).getWidth());

        screen.findViewById(R.id.tv_set).performClick();
        passGate(() -> shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK) != null
                && shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM) != null);
        assertNotNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK));
        assertNotNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM));

        screen.findViewById(R.id.tv_course).performClick();
        assertEquals(InteractionWallpaperCourseActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void swipingTheLockPictureUpShowsTheDesktop() {
        Activity screen = Robolectric.buildActivity(InteractionWallpaperActivity.class).setup().get();
        RecyclerView pages = Ui.find(screen.findViewById(R.id.banner_wallpaper), RecyclerView.class);
        // the interactive video's lock picture (id_7f080368) lies over its cover
        waitFor(() -> pages.getChildCount() > 0 && pages.getChildAt(0).findViewById(2131231592).isShown());
        View lockPicture = pages.getChildAt(0).findViewById(2131231592);
        // a finger put on it and lifted 500 px higher
        long t = SystemClock.uptimeMillis();
        lockPicture.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 600, 0));
        lockPicture.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 350, 0));
        lockPicture.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 100, 0));
        assertFalse(lockPicture.isShown());
        assertTrue(screen.findViewById(R.id.iv_wallpaper).isShown());
    }
}
