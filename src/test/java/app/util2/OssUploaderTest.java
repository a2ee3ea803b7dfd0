package app.util2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.callback.TaskCallback;
import server.AppServer;

/** An upload reaches the server stand-in at the address create_upload_image hands out. */
@RunWith(RobolectricTestRunner.class)
public class OssUploaderTest {
    private static String base;

    @BeforeClass
    public static void startServer() throws Exception {
        base = AppServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        AppServer.stop();
    }

    private static byte[] read(InputStream in) throws Exception {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        in.transferTo(b);
        return b.toByteArray();
    }

    @Test
    public void theFileIsStoredWhereTheServerSaid() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(base + "/client/user/create_upload_image").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
        try (OutputStream os = c.getOutputStream()) {
            os.write("{\"udid\":\"t-oss\",\"file_name\":\"a.jpg\"}".getBytes(StandardCharsets.UTF_8));
        }
        JsonObject info = JsonParser.parseString(new String(read(c.getInputStream()), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("data");

        File file = File.createTempFile("oss", ".jpg");
        byte[] bytes = "picture bytes".getBytes(StandardCharsets.UTF_8);
        Files.write(file.toPath(), bytes);

        List<String> events = new ArrayList<>();
        OssUploader.getInstance().init(info.get("endpoint").getAsString(), "id", "secret", "token",
                info.get("bucketName").getAsString(), info.get("objectName").getAsString());
        OssUploader.getInstance().upload(file.getPath(), new TaskCallback() {
            @Override
            public void onProgress(int progress) {
                events.add("progress " + progress);
            }

            @Override
            public void onSuccess() {
                events.add("success");
            }

            @Override
            public void onFailure() {
                events.add("failure");
            }
        });
        for (int i = 0; i < 100 && !events.contains("success") && !events.contains("failure"); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(events.toString(), events.contains("progress 100"));
        assertEquals("success", events.get(events.size() - 1));

        String id = info.get("mediaId").getAsString();
        HttpURLConnection stored = (HttpURLConnection) new URL(base + "/uploads/" + id).openConnection();
        assertArrayEquals(bytes, read(stored.getInputStream()));

        events.clear();
        OssUploader.getInstance().upload(new File(file.getParent(), "missing.jpg").getPath(), new TaskCallback() {
            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onSuccess() {
                events.add("success");
            }

            @Override
            public void onFailure() {
                events.add("failure");
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[failure]", events.toString());
    }
}
