/*
 * Decodes the image from the inherited source at a given sample size, trying to reuse a
 * caller-supplied bitmap, then draws the result onto the caller's canvas and returns it. If
 * BitmapFactory rejects the reusable bitmap, decoding is repeated once into a newly allocated
 * bitmap.
 */
package app.image.decode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.io.IOException;
import java.io.InputStream;

import app.image.base.BaseImageDecoder;
import app.image.io.ImageSink;
import app.image.io.ImageSource;

public class SampledBitmapDecoder extends BaseImageDecoder<ImageSource, ImageSink> {
    public SampledBitmapDecoder(ImageSource imgPool) {
        super(imgPool);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public Bitmap decode(Canvas canvas, Paint paint, int target,
                         Bitmap bitmap, ImageSink param) {
        InputStream is = null;
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = false;
        // BitmapFactory shrinks each dimension by this factor, so target 4 turns a 1000x800 image
        // into 250x200.
        opts.inSampleSize = target;
        opts.inMutable = true;
        // Decodes into this bitmap's memory when it fits; a null bitmap means BitmapFactory
        // allocates a new one.
        opts.inBitmap = bitmap;

        Bitmap outBitmap = null;
        try {
            source.reset();
            is = source.openStream();

            try {
                outBitmap = BitmapFactory.decodeStream(is, null, opts);
            } catch (IllegalArgumentException e) {
                // retry without reusing the passed-in bitmap
                opts = new BitmapFactory.Options();
                // The retry leaves inBitmap unset, because an unusable reuse bitmap is what makes
                // BitmapFactory throw IllegalArgumentException.
                opts.inJustDecodeBounds = false;
                opts.inSampleSize = target;
                opts.inMutable = true;
                outBitmap = BitmapFactory.decodeStream(source.openStream(), null, opts);
            }

            // Clearing the transfer mode draws the bitmap with plain source-over compositing,
            // whatever mode the shared paint carried.
            paint.setXfermode(null);
            if (outBitmap != null) {
                canvas.drawBitmap(outBitmap, 0, 0, paint);
            }
        } catch (IOException e) {
            // Null is returned after an I/O error from the source and whenever decoding yields
            // nothing, and in both cases nothing is drawn, so callers must handle a null bitmap.
            e.printStackTrace();
        }
        return outBitmap;
    }

}
