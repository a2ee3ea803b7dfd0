/*
 * Holds the WallpaperMainView for getDelegate and returns a WallpaperMainModel as
 * WallpaperMainModel2 from bindModel with no conversion. Both methods are package-private to
 * app.di.
 */
package app.di;

import com.android.theme.xiu.app.wallpaper.main.WallpaperMainModel;
import wallpapermain.WallpaperMainModel2;
import wallpapermain.WallpaperMainView;

public class WallpaperMainModule {

    private WallpaperMainView delegate;

    public WallpaperMainModule(WallpaperMainView delegate) {
        this.delegate = delegate;
    }

    WallpaperMainView getDelegate() {

        return delegate;
    }

    WallpaperMainModel2 bindModel(WallpaperMainModel model) {

        return model;
    }
}
