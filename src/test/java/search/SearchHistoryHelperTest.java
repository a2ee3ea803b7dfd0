package search;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import app.util2.SpHelper;

/** Ring search history: newest first, no repeats, no blanks, at most ten words. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SearchHistoryHelperTest {

    @Before
    public void init() {
        SpHelper.getInstance().init(RuntimeEnvironment.getApplication());
        SpHelper.getInstance().remove(SearchHistoryHelper.KEY);
    }

    @Test
    public void newestFirstWithoutRepeatsOrBlanks() {
        SearchHistoryHelper history = new SearchHistoryHelper();
        history.saveKeyword("周杰伦");
        history.saveKeyword("  ");
        history.saveKeyword("稻香");
        history.saveKeyword(" 周杰伦 ");
        assertEquals(Arrays.asList("周杰伦", "稻香"), history.getKeywords());
    }

    @Test
    public void keepsTheTenNewest() {
        SearchHistoryHelper history = new SearchHistoryHelper();
        for (int i = 1; i <= 12; i++) {
            history.saveKeyword("k" + i);
        }
        assertEquals(SearchHistoryHelper.MAX_SIZE, history.getKeywords().size());
        assertEquals("k12", history.getKeywords().get(0));
        assertEquals("k3", history.getKeywords().get(9));
    }
}
