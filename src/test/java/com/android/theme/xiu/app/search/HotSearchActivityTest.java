package com.android.theme.xiu.app.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.theme.xiu.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.util2.UrlUtils;
import server.AppServer;
import tools.ClickThrottle;

/**
 * J38: the search page, opened as the category tab opens it, shows the server's hot columns and
 * hot words, and a tapped hot word opens the result page for that word.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HotSearchActivityTest {

    // by name, as the category tab starts it, so this test compiles while the page is still out
    private static final String PAGE = "com.android.theme.xiu.app.search.HotSearchActivity";

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty(UrlUtils.KEY_SERVER, AppServer.start(0));
    }

    @AfterClass
    public static void stopServer() {
        AppServer.stop();
        System.clearProperty(UrlUtils.KEY_SERVER);
    }

    private static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(what, done.getAsBoolean());
    }

    @Test
    public void showsHotColumnsAndWordsAndATappedWordOpensItsResults() throws Exception {
        Intent intent = new Intent().putExtra("data_module_log", 1);
        Activity page = Robolectric.buildActivity(Class.forName(PAGE).asSubclass(Activity.class), intent).setup().get();

        TabLayout tabs = page.findViewById(R.id.tab_hot_search);
        RecyclerView words = page.findViewById(R.id.rv_hot_words);
        waitFor("no hot columns arrived", () -> tabs.getTabCount() > 0);
        waitFor("no hot words arrived", () -> words.getAdapter() != null && words.getAdapter().getItemCount() > 0);

        // lay the word grid out so its first row exists, then tap the first word
        words.measure(0, 0);
        words.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder first = words.findViewHolderForAdapterPosition(0);
        assertNotNull(first);
        String word = ((TextView) first.itemView.findViewById(R.id.tv_title)).getText().toString();
        first.itemView.performClick();

        Intent next = shadowOf(page).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("com.android.theme.xiu.app.search.result.SearchResultActivity", next.getComponent().getClassName());
        assertEquals(word, next.getStringExtra("data_search_keyword"));
        assertEquals(4, next.getIntExtra("data_from", 0));
    }

    @Test
    public void aTypedWordOpensItsResultsAndAnEmptyOneAsksForAWord() throws Exception {
        Field last = ClickThrottle.class.getDeclaredField("lastAccepted");
        last.setAccessible(true);
        last.setLong(null, Long.MIN_VALUE / 2);
        Activity page = Robolectric.buildActivity(Class.forName(PAGE).asSubclass(Activity.class),
                new Intent().putExtra("data_module_log", 1)).setup().get();
        EditText box = page.findViewById(R.id.et_search);

        box.setText("   ");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(page.getString(R.string.search_key_word_empty_tips), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(page).getNextStartedActivity());

        for (String word : new String[]{"风景", "夏日 海边"}) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
            box.setText(word);
            box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            Intent next = shadowOf(page).getNextStartedActivity();
            assertEquals("com.android.theme.xiu.app.search.result.SearchResultActivity", next.getComponent().getClassName());
            assertEquals(word, next.getStringExtra("data_search_keyword"));
            assertEquals(1, next.getIntExtra("data_from", 0));
        }
    }
}
