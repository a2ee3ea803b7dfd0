/*
 * Supplies a QrWallpaperPresenter2 from a QrWallpaperHomeModel: get() pulls the model from the
 * provider, passes it to QrWallpaperModule.bindModel and throws a NullPointerException if
 * bindModel yields null. The static methods repeat these steps so they can run without a factory
 * instance.
 */
package app.di;

import com.android.theme.xiu.app.wallpaper.qr.home.QrWallpaperHomeModel;
import qrwallpaper.QrWallpaperPresenter2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class QrWallpaperHomeProvideFactory implements Factory<QrWallpaperPresenter2> {
  private final QrWallpaperModule module;

  private final Provider<QrWallpaperHomeModel> provider;

  public QrWallpaperHomeProvideFactory(QrWallpaperModule module, Provider<QrWallpaperHomeModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public QrWallpaperPresenter2 get() {
    return provideFromProvider(module, provider);
  }

  public static QrWallpaperHomeProvideFactory create(QrWallpaperModule module, Provider<QrWallpaperHomeModel> provider) {
    return new QrWallpaperHomeProvideFactory(module, provider);
  }

  public static QrWallpaperPresenter2 provideFromProvider(QrWallpaperModule module, Provider<QrWallpaperHomeModel> provider) {
    return provideChecked(module, provider.get());
  }

  /**
   * The model is passed on as given; any handling of a null model is left to bindModel, and only a
   * null return is caught here.
   */
  public static QrWallpaperPresenter2 provideChecked(QrWallpaperModule module, QrWallpaperHomeModel model) {
    return Preconditions.checkNotNull(module.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
