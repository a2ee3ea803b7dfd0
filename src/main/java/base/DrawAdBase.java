package base;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Base of the Draw视频广告 loaders of each platform.
 */
public abstract class DrawAdBase<T> extends BaseAdLoader<T> {
    /**
     * The ad size asked for: the screen size in pixels.
     */
    protected final int width;
    protected final int height;

    protected DrawAdBase() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        this.width = metrics.widthPixels;
        this.height = metrics.heightPixels;
    }
}
