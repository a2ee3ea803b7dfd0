package com.android.theme.xiu.app.account.personal.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.theme.xiu.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;

import app.util2.SpHelper;
import support.Fresh;
import support.ServerTest;

/**
 * The first-run interest page offers the server's categories, a picked one looks picked, and
 * the page then gives way to the main page.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeCategorySelectActivityTest extends ServerTest {

    private static final String PAGE = "com.android.theme.xiu.app.account.personal.splash.HomeCategorySelectActivity";

    @Before
    public void resetProcessState() throws Exception {
        // SpHelper keeps the preferences of the first test's application; each test starts afresh
        Fresh.prefs();
    }

    @Test
    public void theServersCategoriesAreOfferedAndClosingLeadsToMainWithTheDeepLink() throws Exception {
        Intent intent = new Intent().putExtra("data_video_id", "42");
        Activity page = Robolectric.buildActivity(Class.forName(PAGE).asSubclass(Activity.class), intent).setup().get();
        assertTrue(SpHelper.getInstance().getBoolean("sp_has_shown_interst"));

        RecyclerView grid = page.findViewById(R.id.rvCategory);
        for (int i = 0; i < 200 && (grid.getAdapter() == null || grid.getAdapter().getItemCount() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue("no categories arrived", grid.getAdapter().getItemCount() > 0);

        // a tap on a category's picture marks it picked: the mark (2131231471, as CategorySelectAdapter
        // binds it) shows the picked background, with no picture drawn over it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ImageView mark = grid.getChildAt(0).findViewById(2131231471);
        Drawable unpicked = mark.getBackground();
        grid.getChildAt(0).findViewById(2131231470).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        mark = grid.getChildAt(0).findViewById(2131231471);
        assertNotEquals(shadowOf(unpicked).getCreatedFromResId(), shadowOf(mark.getBackground()).getCreatedFromResId());
        assertNull("the mark's picture covers its background", mark.getDrawable());

        page.findViewById(R.id.ivClose).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("com.android.theme.xiu.app.main.MainActivity", next.getComponent().getClassName());
        assertEquals("42", next.getStringExtra("data_video_id"));
        assertTrue(page.isFinishing());
    }
}
