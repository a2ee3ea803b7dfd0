package app.ringtone;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;
import com.android.theme.xiu.core.ringtone.RingInfo;
import java.io.File;
import util.Logger;

/**
 * Ties audio files to MediaStore ringtone entries: registers a file as a ringtone, reads a
 * ringtone URI back as a RingInfo, and resolves RingtoneManager type names.
 */
public class ConfigManager {

    /**
     * The value of the RingtoneManager constant with the given name (TYPE_RINGTONE = 1, ...);
     * TYPE_RINGTONE when the name is unknown.
     */
    public static int getTypeValue(String name) {
        Object value = ReflectionUtil.getFieldValue(RingtoneManager.class, name, null);
        if (value instanceof Integer) {
            return (Integer) value;
        }
        return RingtoneManager.TYPE_RINGTONE;
    }

    /**
     * Returns the MediaStore URI of the ringInfo's file, registering it first when it is not
     * there yet. With asRingtone the entry is flagged as a ringtone. Null when the file is missing
     * or the insert fails.
     */
    public static Uri getRingUri(Context context, RingInfo ringInfo, boolean asRingtone) {
        if (context == null || ringInfo == null || ringInfo.getPath() == null) {
            return null;
        }
        File file = new File(ringInfo.getPath());
        if (!file.exists()) {
            return null;
        }
        ContentResolver resolver = context.getContentResolver();
        Uri base = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        Cursor cursor = null;
        try {
            cursor = resolver.query(base, new String[]{MediaStore.Audio.Media._ID},
                    MediaStore.Audio.Media.DATA + "=?", new String[]{file.getAbsolutePath()}, null);
            if (cursor != null && cursor.moveToFirst()) {
                Uri uri = Uri.withAppendedPath(base, String.valueOf(cursor.getLong(0)));
                if (asRingtone) {
                    ContentValues update = new ContentValues();
                    update.put(MediaStore.Audio.Media.IS_RINGTONE, true);
                    resolver.update(uri, update, null, null);
                }
                return uri;
            }
        } catch (Exception e) {
            Logger.e("devlog", ConfigManager.class.getSimpleName(), e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
            values.put(MediaStore.MediaColumns.TITLE, ringInfo.getName() != null ? ringInfo.getName() : file.getName());
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
            values.put(MediaStore.MediaColumns.MIME_TYPE, file.getName().endsWith(".mp3") ? "audio/mpeg" : "audio/mp4");
            values.put(MediaStore.MediaColumns.SIZE, file.length());
            values.put(MediaStore.Audio.Media.IS_RINGTONE, asRingtone);
            values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
            values.put(MediaStore.Audio.Media.IS_ALARM, false);
            values.put(MediaStore.Audio.Media.IS_MUSIC, false);
            return resolver.insert(base, values);
        } catch (Exception e) {
            Logger.e("devlog", ConfigManager.class.getSimpleName(), e);
            return null;
        }
    }

    /**
     * Reads title and file path of a ringtone URI; null when the URI is null or not found.
     */
    public static RingInfo queryRingInfo(Context context, Uri uri) {
        if (context == null || uri == null) {
            return null;
        }
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.MediaColumns.TITLE, MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                return new RingInfo(cursor.getString(0), cursor.getString(1));
            }
        } catch (Exception e) {
            Logger.e("devlog", ConfigManager.class.getSimpleName(), e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
