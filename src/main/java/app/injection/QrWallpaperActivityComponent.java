/*
 * Declares a component that injects a QrWallpaperActivity. Its nested builder has chainable
 * setters for an IQrWallpaperView and an AppComponent, and a build() that returns the component.
 */
package app.injection;

import com.android.theme.xiu.app.wallpaper.qr.QrWallpaperActivity;
import qrcontract.IQrWallpaperView;
import com.jess.arms.di.component.AppComponent;

public interface QrWallpaperActivityComponent {
  void inject(QrWallpaperActivity activity);

  interface Builder {
    Builder qrWallpaperModule(IQrWallpaperView qrWallpaperModule);

    Builder appComponent(AppComponent appComponent);

    QrWallpaperActivityComponent build();
  }
}
