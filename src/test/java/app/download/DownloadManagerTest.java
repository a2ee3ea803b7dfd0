package app.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import download.DownloadCallback;
import download.DownloadListener;

/**
 * A download reports progress, then success with the size (to whichever name the listener uses),
 * or failure; one that cannot start says so at once.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final byte[] data = new byte[200_000];
    private HttpServer server;
    private String base;

    @Before
    public void serve() throws Exception {
        new Random(1).nextBytes(data);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/files/", exchange -> {
            boolean found = exchange.getRequestURI().getPath().endsWith("/source.bin");
            exchange.sendResponseHeaders(found ? 200 : 404, found ? data.length : -1);
            try (OutputStream os = exchange.getResponseBody()) {
                if (found) {
                    os.write(data);
                }
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/files/";
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private static void waitFor(AtomicReference<?> done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (done.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void savesTheFileAndReportsProgressThenSize() throws Exception {
        File target = new File(tmp.getRoot(), "out/target.bin");
        AtomicInteger lastPercent = new AtomicInteger(-1);
        AtomicReference<Long> completed = new AtomicReference<>();
        AtomicReference<Exception> failed = new AtomicReference<>();
        // Overrides the "onCompleted" name: the success still reaches it.
        DownloadManager.getInstance().download(base + "source.bin", target.getPath(), new DownloadCallback<Void>(new DownloadCallback.Listener() {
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
    }

    @Test
    public void aMissingSourceFails() throws Exception {
        File target = new File(tmp.getRoot(), "target.bin");
        AtomicReference<Exception> failed = new AtomicReference<>();
        AtomicReference<Long> completed = new AtomicReference<>();
        DownloadManager.getInstance().download(base + "missing.bin", target.getPath(), new DownloadListener() {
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
    }

    @Test
    public void aBadUrlOrPathIsReportedAtOnce() {
        List<Exception> errors = new ArrayList<>();
        DownloadListener listener = new DownloadListener() {
            @Override
            public void onError(Exception e) {
                errors.add(e);
            }
        };
        DownloadManager.getInstance().download("ftp://files.example/a.bin", "/tmp/a.bin", listener);
        DownloadManager.getInstance().download("https://files.example/a.bin", "", listener);
        DownloadManager.getInstance().download(null, "/tmp/a.bin", listener);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(3, errors.size());
        assertTrue(errors.get(0) instanceof IllegalArgumentException);
    }

    @Test
    public void aFileWhoseDownloadBrokeOffIsFetchedAgainWithoutOverwrite() throws Exception {
        // the first answer breaks off halfway (the connection drops), the next is whole
        AtomicInteger answers = new AtomicInteger();
        server.createContext("/cut/", exchange -> {
            exchange.sendResponseHeaders(200, data.length);
            exchange.getResponseBody().write(data, 0, answers.getAndIncrement() == 0 ? data.length / 2 : data.length);
            exchange.close();
        });
        File target = new File(tmp.getRoot(), "clip.bin");
        DownloadManager.getInstance().initExecutor();
        // as a screen saves a file: no overwrite, and a failure is tried once more
        for (String expected : new String[]{"failed", "saved"}) {
            AtomicReference<String> outcome = new AtomicReference<>();
            DownloadManager.getInstance().downloadFile(target.getPath(), expected, base.replace("/files/", "/cut/") + "clip.bin", false,
                    new app.download2.DownloadCallback() {
                        @Override
                        public void onDownloadFail(DownloadRunnable task, int code, String message) {
                            outcome.set("failed");
                        }

                        @Override
                        public void onDownloadSuccess(DownloadRunnable task, File file) {
                            outcome.set("saved");
                        }
                    }, null);
            waitFor(outcome);
            assertEquals(expected, outcome.get());
        }
        assertArrayEquals(data, Files.readAllBytes(target.toPath()));
    }
}
