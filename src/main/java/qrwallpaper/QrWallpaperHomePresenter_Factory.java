package qrwallpaper;

import com.android.theme.xiu.app.wallpaper.qr.home.QrWallpaperHomePresenter;
import com.android.theme.xiu.app.wallpaper.qr.home.QrWallpaperHomePresenter_MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() creates a new presenter and pulls a fresh value from every provider; nothing is
 * cached here.
 */
public final class QrWallpaperHomePresenter_Factory implements Factory<QrWallpaperHomePresenter> {
  private final Provider<? extends QrWallpaperPresenter2> modelProvider;

  private final Provider<? extends QrWallpaperView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public QrWallpaperHomePresenter_Factory(Provider<? extends QrWallpaperPresenter2> modelProvider, Provider<? extends QrWallpaperView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static QrWallpaperHomePresenter_Factory create(Provider<? extends QrWallpaperPresenter2> modelProvider, Provider<? extends QrWallpaperView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    return new QrWallpaperHomePresenter_Factory(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static QrWallpaperHomePresenter provideInstance(Provider<? extends QrWallpaperPresenter2> modelProvider, Provider<? extends QrWallpaperView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    QrWallpaperHomePresenter instance = new QrWallpaperHomePresenter(modelProvider.get(), viewProvider.get());
    // The error handler is injected only after the constructor returns.
    QrWallpaperHomePresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  @Override
  public QrWallpaperHomePresenter get() {
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider);
  }
}
