package app.wallpaper5;

import com.android.theme.xiu.app.wallpaper.auto.WallpaperAutoSettingModel;

import lf.h_2;

import si.b_2;

import ti.a_2;

/**
 * Each get() builds a new WallpaperAutoSettingModel from whatever its argument's get() returns at
 * that moment; nothing is cached.
 */
public final class WallpaperAutoSettingModelFactory implements b_2<WallpaperAutoSettingModel> {
  private final a_2<h_2> provider;

  public WallpaperAutoSettingModelFactory(a_2<h_2> provider) {
    this.provider = provider;
  }

  @Override
  public WallpaperAutoSettingModel get() {
    return newInstance(provider);
  }

  public static WallpaperAutoSettingModelFactory create(a_2<h_2> provider) {
    return new WallpaperAutoSettingModelFactory(provider);
  }

  public static WallpaperAutoSettingModel newInstance(a_2<h_2> provider) {
    return new WallpaperAutoSettingModel(provider.get());
  }
}
