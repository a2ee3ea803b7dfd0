package app.di;

import com.android.theme.xiu.app.wallpaper.detail.WallpaperModel;

import wallpaper.WallpaperService2;
import wallpaper.WallpaperView;

/**
 * Holds the WallpaperView. bindModel exposes WallpaperModel as WallpaperService2.
 */
public class WallpaperModule {

    private WallpaperView view;

    public WallpaperModule(WallpaperView view) {
        this.view = view;
    }

    WallpaperService2 bindModel(WallpaperModel model) {
        return model;
    }

    WallpaperView getView() {
        return view;
    }
}
