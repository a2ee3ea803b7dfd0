package base;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Base of the 插屏/全屏视频广告 loaders of each platform.
 */
public abstract class FullScreenAdBase<T> extends BaseAdLoader<T> {
    /**
     * The ad size asked for: the screen size in pixels.
     */
    protected final int width;
    protected final int height;

    protected FullScreenAdBase() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        this.width = metrics.widthPixels;
        this.height = metrics.heightPixels;
    }
}
