// Stand-in for Kapng (oupson.apng.decoder.ApngDecoder), not served by any registry.
// Decodes an animated PNG file into an ImageView; the decoding is done by the served penfeizhou APNG library.
package oupson.apng.decoder;

import android.content.Context;
import android.widget.ImageView;

import com.github.penfeizhou.animation.apng.APNGDrawable;

import java.io.File;

public final class ApngDecoder {
    private ApngDecoder() {
    }

    /** Shows the animation of file in imageView; the frames are decoded in the background as it plays. */
    public static void decodeApngAsyncInto(Context context, File file, ImageView imageView) {
        imageView.setImageDrawable(APNGDrawable.fromFile(file.getAbsolutePath()));
    }
}
