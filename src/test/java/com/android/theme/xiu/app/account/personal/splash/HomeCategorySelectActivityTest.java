package com.android.theme.xiu.app.account.personal.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.android.theme.xiu.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;

import app.util2.SpHelper;
import support.Fresh;
import support.Pictures;
import support.ServerTest;

/**
 * J02: the first-run interest page offers the server's categories, a picked one looks picked, and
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
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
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

        // a tap on a category's picture marks it picked (the mark's background, 2131231471, as CategorySelectAdapter binds it)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        int unpicked = Pictures.drawn(grid.getChildAt(0).findViewById(2131231471)).getPixel(2, 2);
        grid.getChildAt(0).findViewById(2131231470).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertNotEquals("a picked category looks as before", unpicked, Pictures.drawn(grid.getChildAt(0).findViewById(2131231471)).getPixel(2, 2));

        page.findViewById(R.id.ivClose).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("com.android.theme.xiu.app.main.MainActivity", next.getComponent().getClassName());
        assertEquals("42", next.getStringExtra("data_video_id"));
        assertTrue(page.isFinishing());
    }
}
