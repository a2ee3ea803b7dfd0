package com.android.theme.xiu.app.themewidget.theme.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.android.theme.xiu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;
import support.ServerTest;

/** The theme page shows the server's theme columns as tabs and the first column's themes, newest first. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ThemeHomeActivityTest extends ServerTest {

    @Test
    public void theFirstColumnListsItsThemesNewestFirst() throws Exception {
        // started as the home feed starts it: a plain intent to the activity
        Class<? extends Activity> cls = Class.forName("com.android.theme.xiu.app.themewidget.theme.home.ThemeHomeActivity").asSubclass(Activity.class);
        Activity page = Robolectric.buildActivity(cls, new Intent(RuntimeEnvironment.getApplication(), cls)).setup().get();
        RecyclerView themes = null;
        for (int i = 0; i < 200; i++) {
            themes = page.findViewById(R.id.rv_theme);
            if (themes != null && themes.getChildCount() > 1) {
                break;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue("no themes arrived", themes != null && themes.getChildCount() > 1);

        // column 51 "夏日" holds 501 (夏日清凉) and the newer 503 (粉色少女)
        assertEquals("粉色少女", ((TextView) themes.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("夏日清凉", ((TextView) themes.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());
    }
}
