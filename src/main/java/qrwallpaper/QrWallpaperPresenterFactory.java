package qrwallpaper;

import com.android.theme.xiu.app.wallpaper.qr.QrWallpaperPresenter;
import com.android.theme.xiu.app.wallpaper.qr.QrWallpaperPresenter_MembersInjector;
import qrcontract.IQrWallpaperModel;
import qrcontract.IQrWallpaperView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() creates a new presenter and pulls a fresh value from every provider; nothing is
 * cached here.
 */
public final class QrWallpaperPresenterFactory implements Factory<QrWallpaperPresenter> {
  private final Provider<? extends IQrWallpaperModel> modelProvider;

  private final Provider<? extends IQrWallpaperView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public QrWallpaperPresenterFactory(Provider<? extends IQrWallpaperModel> modelProvider, Provider<? extends IQrWallpaperView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static QrWallpaperPresenterFactory create(Provider<? extends IQrWallpaperModel> modelProvider, Provider<? extends IQrWallpaperView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    return new QrWallpaperPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static QrWallpaperPresenter provideInstance(Provider<? extends IQrWallpaperModel> modelProvider, Provider<? extends IQrWallpaperView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    QrWallpaperPresenter instance = new QrWallpaperPresenter(modelProvider.get(), viewProvider.get());
    // The error handler is injected only after the constructor returns.
    QrWallpaperPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  @Override
  public QrWallpaperPresenter get() {
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider);
  }
}
