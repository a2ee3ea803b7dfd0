/*
 * Stores the DiyWallpaperView from its constructor and returns it from getView; bindModel performs
 * no conversion and returns the same DiyWallpaperModel as a DiyWallpaperService.
 */
package app.di;

import com.android.theme.xiu.app.wallpaper.diy.DiyWallpaperModel;

import app.wallpaper6.DiyWallpaperService;
import app.wallpaper6.DiyWallpaperView;

public class DiyWallpaperModule {

    private DiyWallpaperView view;

    public DiyWallpaperModule(DiyWallpaperView view) {
        this.view = view;
    }

    DiyWallpaperService bindModel(DiyWallpaperModel model) {
        return model;
    }

    DiyWallpaperView getView() {
        return view;
    }
}
