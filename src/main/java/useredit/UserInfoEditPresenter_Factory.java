package useredit;

import android.app.Application;

import com.android.theme.xiu.app.account.edit.UserInfoEditPresenter;
import com.android.theme.xiu.app.account.edit.UserInfoEditPresenterMembersInjector;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import dagger.internal.Factory;
import javax.inject.Provider;
import editcontract.EditDataHelper;
import editcontract.PermissionUtil;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a UserInfoEditPresenter from six providers. Every get() creates a new presenter and calls
 * each provider once.
 */
public final class UserInfoEditPresenter_Factory implements Factory<UserInfoEditPresenter> {
  private final Provider<EditDataHelper> modelProvider;

  private final Provider<PermissionUtil> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public UserInfoEditPresenter_Factory(Provider<EditDataHelper> modelProvider,
      Provider<PermissionUtil> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static UserInfoEditPresenter_Factory create(Provider<EditDataHelper> modelProvider,
      Provider<PermissionUtil> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new UserInfoEditPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider,
        applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public UserInfoEditPresenter get() {
    UserInfoEditPresenter instance = new UserInfoEditPresenter(modelProvider.get(), viewProvider.get());
    UserInfoEditPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    UserInfoEditPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    UserInfoEditPresenterMembersInjector.injectDataHelper(instance, imageLoaderProvider.get());
    UserInfoEditPresenterMembersInjector.injectBaseHelper(instance, appManagerProvider.get());
    return instance;
  }
}
