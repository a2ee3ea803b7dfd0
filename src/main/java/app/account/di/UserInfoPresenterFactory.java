package app.account.di;

import app.contract.TraceLog;
import app.contract.VendorSettingsLauncher;

import com.android.theme.xiu.app.account.userinfo.UserInfoPresenter;
import com.android.theme.xiu.app.account.userinfo.UserInfoPresenter_MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Creates a new UserInfoPresenter on every get(), reading the model, view and error handler
 * providers at that time.
 */
public final class UserInfoPresenterFactory implements Factory<UserInfoPresenter> {
  private final Provider<TraceLog> modelProvider;

  private final Provider<VendorSettingsLauncher> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public UserInfoPresenterFactory(Provider<TraceLog> modelProvider,
      Provider<VendorSettingsLauncher> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static UserInfoPresenterFactory create(Provider<TraceLog> modelProvider,
      Provider<VendorSettingsLauncher> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    return new UserInfoPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static UserInfoPresenter newInstance(Provider<TraceLog> modelProvider,
      Provider<VendorSettingsLauncher> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    // The error handler is injected only after construction, so the constructor runs without it.
    UserInfoPresenter instance = new UserInfoPresenter(modelProvider.get(), viewProvider.get());
    UserInfoPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  @Override
  public UserInfoPresenter get() {
    return newInstance(modelProvider, viewProvider, errorHandlerProvider);
  }
}
