package app.image.base;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import app.image.io.ImageSource;

/**
 * Decodes the image of one source onto a canvas.
 *
 * @param <S> the source of the image bytes
 * @param <P> what the caller passes to each decode
 */
public abstract class BaseImageDecoder<S extends ImageSource, P> {

    protected final S source;

    protected BaseImageDecoder(S source) {
        this.source = source;
    }

    /**
     * Decodes at sample size target, possibly into bitmap, and draws the result on canvas.
     */
    public abstract Bitmap decode(Canvas canvas, Paint paint, int target, Bitmap bitmap, P param);
}
