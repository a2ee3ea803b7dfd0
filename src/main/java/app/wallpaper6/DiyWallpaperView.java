package app.wallpaper6;

import com.jess.arms.mvp.IView;

/**
 * The DIY wallpaper screen: gets the preview video URL, or an error when there is none.
 */
public interface DiyWallpaperView extends IView {
    void onSuccess(String playUrl);
}
