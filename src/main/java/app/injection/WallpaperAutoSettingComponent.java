/*
 * Declares inject for WallpaperAutoSettingActivity and a Builder contract that takes an
 * AppComponent and a WallpaperAutoView and returns the component from build().
 */
package app.injection;

import com.android.theme.xiu.app.wallpaper.auto.WallpaperAutoSettingActivity;
import com.jess.arms.di.component.AppComponent;
import app.wallpaper5.WallpaperAutoView;

public interface WallpaperAutoSettingComponent {
  void inject(WallpaperAutoSettingActivity wallpaperAutoSettingActivity);

  interface Builder {
    Builder appComponent(AppComponent appComponent);

    Builder module(WallpaperAutoView module);

    WallpaperAutoSettingComponent build();
  }
}
