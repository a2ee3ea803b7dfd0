/*
 * Keeps the WallpaperFunnyView passed to its constructor for getView, and bindModel returns the
 * given WallpaperFunnyListModel unchanged as a WallpaperFunnyModel.
 */
package app.di;

import com.android.theme.xiu.app.wallpaper.recommend.WallpaperFunnyListModel;

import app.wallpaper2.WallpaperFunnyModel;
import app.wallpaper2.WallpaperFunnyView;

public class WallpaperFunnyModule {

    private WallpaperFunnyView view;

    public WallpaperFunnyModule(WallpaperFunnyView view) {
        this.view = view;
    }

    WallpaperFunnyModel bindModel(WallpaperFunnyListModel model) {
        return model;
    }

    WallpaperFunnyView getView() {
        return view;
    }
}
