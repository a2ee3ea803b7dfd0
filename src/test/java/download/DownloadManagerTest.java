package download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/** A download reports progress, then success with the size (to whichever name the listener uses), or failure, leaving no partial file. */
@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static void waitFor(AtomicReference<?> done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (done.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void copiesTheFileAndReportsProgressThenSize() throws Exception {
        byte[] data = new byte[200_000];
        new Random(1).nextBytes(data);
        File source = tmp.newFile("source.bin");
        Files.write(source.toPath(), data);
        File target = new File(tmp.getRoot(), "out/target.bin");

        AtomicInteger lastPercent = new AtomicInteger(-1);
        AtomicReference<Long> completed = new AtomicReference<>();
        AtomicReference<Exception> failed = new AtomicReference<>();
        // Overrides the "onCompleted" name: the success still reaches it.
        DownloadManager.getInstance().download(source.toURI().toString(), target.getPath(), new DownloadCallback<Void>(new DownloadCallback.Listener() {
            @Override
            public void onProgress(int percent) {
                lastPercent.set(percent);
            }

            @Override
            public void onCompleted(long size) {
                completed.set(size);
            }

            @Override
            public void onError(Exception e) {
                failed.set(e);
            }
        }));
        waitFor(completed);

        assertNull(failed.get());
        assertNotNull(completed.get());
        assertEquals(data.length, (long) completed.get());
        assertEquals(100, lastPercent.get());
        assertArrayEquals(data, Files.readAllBytes(target.toPath()));
        assertFalse(new File(target.getPath() + ".tmp").exists());
    }

    @Test
    public void aMissingSourceFailsAndLeavesNoFile() throws Exception {
        File target = new File(tmp.getRoot(), "target.bin");
        AtomicReference<Exception> failed = new AtomicReference<>();
        AtomicReference<Long> completed = new AtomicReference<>();
        DownloadManager.getInstance().download(new File(tmp.getRoot(), "missing.bin").toURI().toString(), target.getPath(),
                new DownloadListener() {
                    @Override
                    public void onFailure(Exception e) {
                        failed.set(e);
                    }

                    @Override
                    public void onFinish(long size) {
                        completed.set(size);
                    }
                });
        waitFor(failed);

        assertNotNull(failed.get());
        assertNull(completed.get());
        assertFalse(target.exists());
        assertFalse(new File(target.getPath() + ".tmp").exists());
    }
}
