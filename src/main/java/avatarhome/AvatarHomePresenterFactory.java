package avatarhome;

import com.android.theme.xiu.app.wallpaper.avatarhome.AvatarHomePresenter;
import com.android.theme.xiu.app.wallpaper.avatarhome.AvatarHomePresenter_MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new AvatarHomePresenter on every get(); the error handler is set after the constructor.
 */
public final class AvatarHomePresenterFactory implements Factory<AvatarHomePresenter> {
  private final Provider<AvatarHomeModelContract> modelProvider;

  private final Provider<AvatarHomeView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public AvatarHomePresenterFactory(Provider<AvatarHomeModelContract> modelProvider,
      Provider<AvatarHomeView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static AvatarHomePresenterFactory create(Provider<AvatarHomeModelContract> modelProvider,
      Provider<AvatarHomeView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    return new AvatarHomePresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
  }

  @Override
  public AvatarHomePresenter get() {
    AvatarHomePresenter instance = new AvatarHomePresenter(modelProvider.get(), viewProvider.get());
    AvatarHomePresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
