package com.android.theme.xiu.app.gesturelock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.theme.xiu.model.entity.Video;
import com.bz.gesturelock.view.GestureLockView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import prefs.PrefsUtil;
import org.robolectric.shadows.ShadowCanvas;
import support.Ui;

/** The gesture lock's pattern, drawn on the screen the lock settings open. */
@RunWith(RobolectricTestRunner.class)
public class GestureSetActivityTest {

    // ids the screens bind by number: the settings' "gesture" entry, the set button, the state line, the grid
    private static final int ENTRY = 2131232959, SET = 2131233632, STATE = 2131233795, GRID = 2131231323;

    /** Opens the settings, taps the gesture entry and opens what it starts, then starts drawing. */
    private static GestureSetActivity openFromSettings() throws Exception {
        GestureLockConfigActivity settings = Robolectric.buildActivity(GestureLockConfigActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GestureLockConfigActivity.class)).setup().get();
        Ui.tap(settings.findViewById(ENTRY));
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(GestureSetActivity.class.getName(), next.getComponent().getClassName());
        GestureSetActivity page = Robolectric.buildActivity(GestureSetActivity.class, next).setup().get();
        Ui.tap(page.findViewById(SET));
        return page;
    }

    /** Drags a finger over the grid's cells (1..9, row by row) and lifts it. */
    private static void draw(GestureSetActivity page, int... cells) {
        View grid = page.findViewById(GRID);
        int side = grid.getWidth() / 3;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i++) {
            int c = cells[i] - 1;
            grid.dispatchTouchEvent(MotionEvent.obtain(t, t, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE,
                    (c % 3) * side + side / 2f, (c / 3) * side + side / 2f, 0));
        }
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    private static String state(GestureSetActivity page) {
        return ((TextView) page.findViewById(STATE)).getText().toString();
    }

    @Test
    public void aPatternDrawnTwiceAlikeIsStored() throws Exception {
        GestureSetActivity page = openFromSettings();
        draw(page, 1, 2, 3, 6);
        assertEquals("请再次绘制解锁图案", state(page));
        draw(page, 1, 2, 3, 6);
        assertEquals("1236", PrefsUtil.getString("GestureLock", "null"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void aMismatchOrAShortPatternIsRefused() throws Exception {
        GestureSetActivity page = openFromSettings();
        draw(page, 1, 2, 3);
        assertEquals("最少连接4个点，请重新输入!", state(page));
        draw(page, 1, 2, 3, 6);
        draw(page, 1, 2, 3, 5);
        assertEquals("与上一次绘制不同，请重新绘制", state(page));
        assertEquals("null", PrefsUtil.getString("GestureLock", "null"));
        assertFalse(page.isFinishing());
    }

    /** The text lock screen opens from the player with its video, the stored gesture's state and the cells' words, drawn on the page. */
    @Test
    public void theTextLockScreenOpensWithThePlayersVideo() {
        Video video = new Video();
        video.setId(1012);
        video.setVideoUrl("http://127.0.0.1/media/clip.mp4");
        // as the player's 文字锁屏 button opens it
        Intent open = new Intent(RuntimeEnvironment.getApplication(), GestureLockSetActivity.class).putExtra("data", video);
        GestureLockSetActivity page = Robolectric.buildActivity(GestureLockSetActivity.class, open).setup().get();

        assertEquals("第一步：点击文字修改锁屏文案", ((TextView) page.findViewById(STATE)).getText().toString());
        assertEquals("下一步", ((TextView) page.findViewById(2131231005)).getText().toString());
        assertEquals("唯", ((GestureLockView) ((ViewGroup) page.findViewById(GRID)).getChildAt(0)).getText());
        // a cell draws its ring and word in colours that show on the white page
        View cell = ((ViewGroup) page.findViewById(GRID)).getChildAt(0);
        Canvas canvas = new Canvas(Bitmap.createBitmap(cell.getWidth(), cell.getHeight(), Bitmap.Config.ARGB_8888));
        cell.draw(canvas);
        ShadowCanvas drawn = shadowOf(canvas);
        assertTrue((drawn.getDrawnCircle(0).paint.getColor() & 0xFFFFFF) != 0xFFFFFF);
        assertTrue((drawn.getDrawnTextEvent(0).paint.getColor() & 0xFFFFFF) != 0xFFFFFF);
    }
}
