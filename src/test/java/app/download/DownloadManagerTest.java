package app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import download.DownloadListener;

/** A download that cannot start says so, instead of leaving its caller waiting. */
@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {

    @Test
    public void aBadUrlOrPathIsReportedAsAnError() {
        List<Exception> errors = new ArrayList<>();
        DownloadListener listener = new DownloadListener() {
            @Override
            public void onError(Exception e) {
                errors.add(e);
            }
        };
        DownloadManager.getInstance().download("ftp://files.example/a.mp4", "/tmp/a.mp4", listener);
        DownloadManager.getInstance().download("https://files.example/a.mp4", "", listener);
        DownloadManager.getInstance().download(null, "/tmp/a.mp4", listener);
        ShadowLooper.idleMainLooper();

        assertEquals(3, errors.size());
        assertTrue(errors.get(0) instanceof IllegalArgumentException);
    }
}
