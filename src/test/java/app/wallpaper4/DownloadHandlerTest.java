package app.wallpaper4;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;

import app.util2.StoragePaths;

import com.android.theme.xiu.model.entity.Video;
import com.google.gson.Gson;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import server.AppServer;

/** The save button's download to the album: an avatar's picture lands in the album folder (download threads started by the app). */
@RunWith(RobolectricTestRunner.class)
public class DownloadHandlerTest {
    private static String base;

    @BeforeClass
    public static void startServer() throws Exception {
        base = AppServer.start(0);
    }

    @Test
    public void savingAnAvatarWritesItsPictureToTheAlbum() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // an avatar as the server lists it
        Video avatar = new Gson().fromJson("{\"id\":5,\"avatar\":true,\"cover\":\"" + base + "/media/icon.png\"}", Video.class);
        AtomicReference<String> saved = new AtomicReference<>();
        new DownloadHandler(activity, avatar, (code, result) -> saved.set(code + ":" + result[0])).downloadWithPermission();
        for (int i = 0; i < 200 && saved.get() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(saved.get(), saved.get().startsWith("1:" + StoragePaths.getAlbumDir(activity)));
        File file = new File(saved.get().substring(2));
        byte[] expected;
        try (InputStream in = new URL(base + "/media/icon.png").openStream()) {
            expected = in.readAllBytes();
        }
        assertArrayEquals(expected, Files.readAllBytes(file.toPath()));
        assertEquals(".jpg", file.getName().substring(file.getName().lastIndexOf('.')));
    }
}
