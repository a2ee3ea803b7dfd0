package app.ringtone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;

import com.android.theme.xiu.core.ringtone.RingInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import support.FakeProvider;

/** A video's audio file becomes the phone ringtone through MediaStore; a missing file changes nothing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RingtoneFromVideoTest {

    /** A media store holding audio rows in memory. */
    public static class MediaProvider extends FakeProvider {
        static final List<ContentValues> rows = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int i = 0; i < rows.size(); i++) {
                ContentValues row = rows.get(i);
                boolean byId = uri.getLastPathSegment().equals(String.valueOf(i + 1));
                boolean byPath = args != null && args[0].equals(row.getAsString(MediaStore.MediaColumns.DATA));
                if (byId || byPath) {
                    Object[] values = new Object[projection.length];
                    for (int c = 0; c < projection.length; c++) {
                        values[c] = MediaStore.Audio.Media._ID.equals(projection[c]) ? (Object) (long) (i + 1) : row.get(projection[c]);
                    }
                    cursor.addRow(values);
                }
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "audio/mp4";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            rows.add(values);
            return ContentUris.withAppendedId(uri, rows.size());
        }
    }

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        MediaProvider.rows.clear();
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
    }

    private String audioFile() throws Exception {
        File file = new File(context.getFilesDir(), "video_audio.m4a");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        }
        return file.getAbsolutePath();
    }

    @Test
    public void videoAudioBecomesTheDefaultRingtone() throws Exception {
        String path = audioFile();
        assertTrue(new DefaultRingtoneManager(context).setRingtone(new RingInfo("Sunset", path)));

        assertEquals(1, MediaProvider.rows.size());
        assertEquals("Sunset", MediaProvider.rows.get(0).getAsString(MediaStore.MediaColumns.TITLE));
        assertTrue(MediaProvider.rows.get(0).getAsBoolean(MediaStore.Audio.Media.IS_RINGTONE));
        String ringtone = Settings.System.getString(context.getContentResolver(), Settings.System.RINGTONE);
        assertEquals(Uri.withAppendedPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "1").toString(), ringtone);

        // The same file again reuses its MediaStore row.
        assertTrue(new DefaultRingtoneManager(context).setRingtone(new RingInfo("Sunset", path)));
        assertEquals(1, MediaProvider.rows.size());
        // And the current ringtone reads back as that file.
        RingInfo current = new DefaultRingtoneManager(context).getCurrentRingtone();
        assertEquals(path, current.getPath());
    }

    @Test
    public void missingAudioFileLeavesTheRingtoneAlone() {
        File gone = new File(context.getFilesDir(), "gone.m4a");
        assertFalse(new DefaultRingtoneManager(context).setRingtone(new RingInfo("Gone", gone.getAbsolutePath())));
        assertFalse(new DefaultRingtoneManager(context).setRingtone(null));
        assertTrue(MediaProvider.rows.isEmpty());
        assertNull(Settings.System.getString(context.getContentResolver(), Settings.System.RINGTONE));
    }
}
