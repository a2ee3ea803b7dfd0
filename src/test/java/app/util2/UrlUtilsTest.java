package app.util2;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** One setting decides the server: every coded host moves onto it, path and query kept. */
@RunWith(RobolectricTestRunner.class)
public class UrlUtilsTest {

    @After
    public void clear() {
        System.clearProperty(UrlUtils.KEY_SERVER);
    }

    @Test
    public void withoutTheSettingTheCodedUrlStays() {
        assertEquals("https://api.example:4432", UrlUtils.getBaseUrl("https://api.example:4432"));
        assertEquals("https://logs.example:4432/client/log?x=1", UrlUtils.convertUrl("https://logs.example:4432/client/log?x=1"));
    }

    @Test
    public void everyHostMovesOntoTheServerSet() {
        System.setProperty(UrlUtils.KEY_SERVER, "http://127.0.0.1:8421/");
        assertEquals("http://127.0.0.1:8421", UrlUtils.getBaseUrl("https://api.example:4432"));
        assertEquals("http://127.0.0.1:8421", UrlUtils.getBaseUrl("http://api.vendor.example:9001"));
        assertEquals("http://127.0.0.1:8421/client/video/by_columns?t=120000&sign=ab",
                DomainManager.convertUrl("https://api.example:4432/client/video/by_columns?t=120000&sign=ab"));
        // a local file path is no server URL
        assertEquals("/sdcard/a.mp4", UrlUtils.convertUrl("/sdcard/a.mp4"));
    }
}
