package com.elbelix.xiu.wallpaper.parallax;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;

/**
 * Loads the layer images and the stored description of a parallax wallpaper from its folder.
 */
public class BitmapLoader {

    /**
     * Decodes the file at path, halving its size until neither side exceeds maxSize (0 keeps the
     * full size). opaque layers are decoded without alpha. Returns null when the file is missing or
     * is not an image.
     */
    public static Bitmap loadBitmap(Context context, String path, int maxSize, boolean opaque) {
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int sample = 1;
        if (maxSize > 0) {
            while (bounds.outWidth / sample > maxSize || bounds.outHeight / sample > maxSize) {
                sample *= 2;
            }
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        options.inPreferredConfig = opaque ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_8888;
        try {
            return BitmapFactory.decodeFile(path, options);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads one serialized object from path; null when the file is missing or unreadable.
     */
    public static Object readObject(String path) {
        File file = new File(path);
        if (!file.isFile()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }
}
