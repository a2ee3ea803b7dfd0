/*
 * Builds the presenter for a UserInfoActivity and sets it on the activity. The Builder takes an
 * AppComponent and a UserInfoModule. In initialize, four thin providers read the repository
 * manager, Gson, Application and RxErrorHandler from the AppComponent. The first three build a
 * cached UserInfoModel, which the module maps to a TraceLog while also supplying a
 * VendorSettingsLauncher. Those two plus the error handler make the UserInfoPresenter that inject
 * hands over.
 */
package app.injection;

import android.app.Application;
import app.contract.TraceLog;
import app.account.di.UserInfoModelFactory;
import app.account.di.UserInfoPresenterFactory;
import app.contract.VendorSettingsLauncher;
import app.di.UserInfoModule;
import app.di.UserInfoModelProvidesFactory;
import app.di.UserInfoProvidesFactory;
import com.android.theme.xiu.app.account.userinfo.UserInfoActivity;
import com.android.theme.xiu.app.account.userinfo.UserInfoModel;
import com.android.theme.xiu.app.account.userinfo.UserInfoPresenter;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.integration.IRepositoryManager;

public final class UserInfoComponent implements UserInfoActivityInjector {
  private Provider<UserInfoModel> modelProvider;

  /**
   * Filled by the module from the model, so it can only be created after modelProvider is set.
   */
  private Provider<TraceLog> repositoryProvider;

  private Provider<VendorSettingsLauncher> serviceProvider;

  private AppManagerProvider appProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private Provider<UserInfoPresenter> presenterProvider;

  private UserInfoComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignments run in dependency order because each factory stores the provider objects passed to
   * it; the three AppComponent-backed providers must exist before the model factory takes them.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appProvider = new AppManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DoubleCheck makes the model a per-component singleton: the first get() builds it, later
    // calls return it.
    this.modelProvider =
        DoubleCheck.provider(
            UserInfoModelFactory.create(appProvider, gsonProvider, applicationProvider));
    this.repositoryProvider =
        DoubleCheck.provider(
            UserInfoModelProvidesFactory.create(builder.userInfoModule, modelProvider));
    // Needs only the module, so it does not wait on the model chain.
    this.serviceProvider =
        DoubleCheck.provider(UserInfoProvidesFactory.create(builder.userInfoModule));
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.presenterProvider =
        DoubleCheck.provider(
            UserInfoPresenterFactory.create(
                repositoryProvider, serviceProvider, errorHandlerProvider));
  }

  /**
   * Every activity injected through the same component receives the same cached presenter.
   */
  private UserInfoActivity injectActivity(UserInfoActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(UserInfoActivity activity) {
    injectActivity(activity);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private UserInfoModule userInfoModule;

    private Builder() {}
    
    /**
     * A missing module is reported before a missing AppComponent.
     */
    public UserInfoActivityInjector build() {
      if (userInfoModule == null) {
        throw new IllegalStateException(UserInfoModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new UserInfoComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder userInfoModule(UserInfoModule userInfoModule) {
      // A null module throws NullPointerException here rather than being stored.
      this.userInfoModule = Preconditions.checkNotNull(userInfoModule);
      return this;
    }
  }

  private static class AppManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads gson() from the AppComponent on each get() and rejects null with a NullPointerException.
   */
  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern for the Application: no caching, and a null application() result throws
   * NullPointerException.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the presenter factory; it calls rxErrorHandler() afresh on each get().
   */
  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
