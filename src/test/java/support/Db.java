package support;

import com.android.theme.xiu.model.entity.Video;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Reading and writing the app's Room databases from a test.
 */
public final class Db {
    private static final ExecutorService IO = Executors.newSingleThreadExecutor();

    private Db() {
    }

    /** Runs work off the main thread, as the app queries these databases (Room refuses it there). */
    public static <T> T io(Callable<T> work) throws Exception {
        return IO.submit(work).get();
    }

    /** A saved video row: its id, time and codes. */
    public static Video video(int id, long time) {
        Video v = new Video();
        v.setId(id);
        v.setTime(time);
        v.setVideoCode("code" + id);
        v.setMediaId("media" + id);
        return v;
    }
}
