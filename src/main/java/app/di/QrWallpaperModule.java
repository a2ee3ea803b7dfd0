package app.di;

import com.android.theme.xiu.app.wallpaper.qr.home.QrWallpaperHomeModel;
import qrwallpaper.QrWallpaperPresenter2;
import qrwallpaper.QrWallpaperView;

public class QrWallpaperModule {

    private QrWallpaperView view;

    public QrWallpaperModule(QrWallpaperView view) {
        this.view = view;
    }

    QrWallpaperView getView() {
        return view;
    }

    QrWallpaperPresenter2 bindModel(QrWallpaperHomeModel model) {
        // Same reference as the argument; null passes through as null.
        return model;
    }

}
