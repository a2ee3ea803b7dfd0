package qrwallpaper;

import com.android.theme.xiu.app.wallpaper.qr.QrWallpaperModel;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new model from a fresh repository manager; this class caches nothing.
 */
public final class QrWallpaperModelFactory implements Factory<QrWallpaperModel> {
  private final Provider<IRepositoryManager> repositoryProvider;

  public QrWallpaperModelFactory(Provider<IRepositoryManager> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static QrWallpaperModelFactory create(Provider<IRepositoryManager> repositoryProvider) {
    return new QrWallpaperModelFactory(repositoryProvider);
  }

  public static QrWallpaperModel provideInstance(Provider<IRepositoryManager> repositoryProvider) {
    return new QrWallpaperModel(repositoryProvider.get());
  }

  @Override
  public QrWallpaperModel get() {
    return provideInstance(repositoryProvider);
  }
}
