/*
 * Builds a WallpaperAutoSettingModel from the repository manager that an injected Provider
 * supplies.
 */
package app.wallpaper5;

import com.android.theme.xiu.app.wallpaper.auto.WallpaperAutoSettingModel;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WallpaperAutoSettingModelFactory implements Factory<WallpaperAutoSettingModel> {
  private final Provider<IRepositoryManager> provider;

  public WallpaperAutoSettingModelFactory(Provider<IRepositoryManager> provider) {
    this.provider = provider;
  }

  @Override
  public WallpaperAutoSettingModel get() {
    // Routes through newInstance, so every call reads the provider and returns a newly constructed
    // model.
    return newInstance(provider);
  }

  public static WallpaperAutoSettingModelFactory create(Provider<IRepositoryManager> provider) {
    // Only stores the provider; nothing is fetched until get() or newInstance runs.
    return new WallpaperAutoSettingModelFactory(provider);
  }

  public static WallpaperAutoSettingModel newInstance(Provider<IRepositoryManager> provider) {
    return new WallpaperAutoSettingModel(provider.get());
  }
}
