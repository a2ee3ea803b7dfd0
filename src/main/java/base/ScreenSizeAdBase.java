package base;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Base of the ad loaders that ask for ads of the screen's size.
 */
public abstract class ScreenSizeAdBase<T> extends BaseAdLoader<T> {
    /**
     * The ad size asked for: the screen size in pixels.
     */
    protected final int width;
    protected final int height;

    protected ScreenSizeAdBase() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        this.width = metrics.widthPixels;
        this.height = metrics.heightPixels;
    }
}
