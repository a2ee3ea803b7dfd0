package app.util2;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import prefs.PrefsUtil;
import support.Fresh;

/**
 * When the main page pauses, the H5 statistics URLs are kept for the next start (read
 * back by H5TabManager), moved off the invalid resource domain onto the valid one.
 */
@RunWith(RobolectricTestRunner.class)
public class StatisticsReporterTest {

    @Before
    public void freshPreferences() throws Exception {
        // SpHelper keeps the preferences of the first test's application; each test starts afresh
        Fresh.prefs();
    }

    @Test
    public void urlsAreStoredOnTheValidDomain() throws Exception {
        StatisticsReporter.report("http://old.example/a,http://old.example/b", "old.example#new.example",
                "http://old.example/a");
        for (int i = 0; i < 100 && PrefsUtil.getString("ldx_url").isEmpty(); i++) {
            Thread.sleep(20);
        }
        assertEquals("http://new.example/a,http://new.example/b", PrefsUtil.getString("ldx_urls"));
        assertEquals("http://new.example/a", PrefsUtil.getString("ldx_url"));
    }

    @Test
    public void withoutAValidDomainTheUrlsAreKeptAsTheyAre() throws Exception {
        StatisticsReporter.report("http://old.example/a", "", "http://old.example/a");
        for (int i = 0; i < 100 && PrefsUtil.getString("ldx_url").isEmpty(); i++) {
            Thread.sleep(20);
        }
        assertEquals("http://old.example/a", PrefsUtil.getString("ldx_url"));
    }
}
