/*
 * Saves a Bitmap as a full-quality JPEG that the user can see in the gallery, and reports success
 * or failure with a toast. saveBitmap picks the path by Android version. From Android 10 it
 * inserts a MediaStore image row and writes through its URI; below that it writes a file under the
 * public Pictures folder and asks the media scanner to index it.
 */
package festivalavatar;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ImageSaver {

    public static void saveBitmap(Context context, Bitmap bitmap, String fileName) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            saveBitmapToMediaStore(context, bitmap, fileName);
        } else {
            saveBitmapToFile(context, bitmap, fileName);
        }
    }

    @RequiresApi(api = android.os.Build.VERSION_CODES.Q)
    private static void saveBitmapToMediaStore(Context context, Bitmap bitmap, String fileName) {
        long time = System.currentTimeMillis();
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName + ".jpg");
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        // MediaStore date columns take seconds, so milliseconds are divided by 1000, e.g. 12345 ms
        // becomes 12.
        contentValues.put(MediaStore.MediaColumns.DATE_ADDED, time / 1000);
        contentValues.put(MediaStore.MediaColumns.DATE_MODIFIED, time / 1000);
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        // A null URI means the row could not be created; the user sees the failure toast and
        // nothing is written.
        if (uri == null) {
            Toast.makeText(context, "保存图片失败", Toast.LENGTH_SHORT).show();
            return;
        }
        try (OutputStream outputStream = context.getContentResolver().openOutputStream(uri)) {
            // If the stream is null no toast is shown; try-with-resources closes the stream in
            // every case.
            if (outputStream != null) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                outputStream.flush();
                Toast.makeText(context, "图片已保存到相册", Toast.LENGTH_SHORT).show();
            }
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(context, "保存图片失败", Toast.LENGTH_SHORT).show();
        }
    }

    private static void saveBitmapToFile(Context context, Bitmap bitmap, String fileName) {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "bzxx");
        if (!file.exists()) {
            file.mkdirs();
        }
        // Files land in a bzxx subfolder of Pictures; a file with the same name is overwritten
        // because FileOutputStream truncates it.
        File imageFile = new File(file, fileName + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(imageFile)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(imageFile)));
            Toast.makeText(context, "图片已保存到相册", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(context, "保存图片失败", Toast.LENGTH_SHORT).show();
        }
    }
}
