package qrwallpaper;

import com.android.theme.xiu.app.wallpaper.qr.home.QrWallpaperHomeModel;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new model from a fresh repository manager; this class caches nothing.
 */
public final class QrWallpaperHomeModel_Factory implements Factory<QrWallpaperHomeModel> {
  private final Provider<IRepositoryManager> repositoryProvider;

  public QrWallpaperHomeModel_Factory(Provider<IRepositoryManager> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static QrWallpaperHomeModel_Factory create(Provider<IRepositoryManager> repositoryProvider) {
    return new QrWallpaperHomeModel_Factory(repositoryProvider);
  }

  public static QrWallpaperHomeModel provideInstance(Provider<IRepositoryManager> repositoryProvider) {
    return new QrWallpaperHomeModel(repositoryProvider.get());
  }

  @Override
  public QrWallpaperHomeModel get() {
    return provideInstance(repositoryProvider);
  }
}
