package com.android.theme.xiu.app.account.personal.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.android.theme.xiu.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.lang.reflect.Field;
import java.time.Duration;

import app.util2.SpHelper;
import app.util2.UrlUtils;
import server.AppServer;

/** J02: the first-run interest page offers the server's categories and then gives way to the main page. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeCategorySelectActivityTest {

    private static final String PAGE = "com.android.theme.xiu.app.account.personal.splash.HomeCategorySelectActivity";

    @Before
    public void resetProcessState() throws Exception {
        // SpHelper keeps the preferences of the first test's application; each test starts afresh
        Field sp = SpHelper.class.getDeclaredField("sp");
        sp.setAccessible(true);
        sp.set(SpHelper.getInstance(), null);
    }

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty(UrlUtils.KEY_SERVER, AppServer.start(0));
    }

    @AfterClass
    public static void stopServer() {
        AppServer.stop();
        System.clearProperty(UrlUtils.KEY_SERVER);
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

        page.findViewById(R.id.ivClose).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("com.android.theme.xiu.app.main.MainActivity", next.getComponent().getClassName());
        assertEquals("42", next.getStringExtra("data_video_id"));
        assertTrue(page.isFinishing());
    }
}
