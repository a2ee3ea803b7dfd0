/*
 * Supplies the QrWallpaperView returned by QrWallpaperModule.getView, checked against null on
 * every get().
 */
package app.di;

import qrwallpaper.QrWallpaperView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QrWallpaperServiceFactory implements Factory<QrWallpaperView> {
  private final QrWallpaperModule module;

  public QrWallpaperServiceFactory(QrWallpaperModule module) {
    this.module = module;
  }

  @Override
  public QrWallpaperView get() {
    return provideFromModule(module);
  }

  public static QrWallpaperServiceFactory create(QrWallpaperModule module) {
    return new QrWallpaperServiceFactory(module);
  }

  public static QrWallpaperView provideFromModule(QrWallpaperModule module) {
    return provideChecked(module);
  }

  /**
   * getView is called afresh on each request, and a null result becomes a NullPointerException
   * with the message below instead of a null view.
   */
  public static QrWallpaperView provideChecked(QrWallpaperModule module) {
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
