/*
 * Builds the UserInfoEditPresenter for UserInfoEditActivity from an UserInfoEditModule and the
 * AppComponent. Six thin adapters read the repository manager, Gson, Application, RxErrorHandler,
 * ImageLoader and AppManager from the AppComponent on every get(). initialize passes the first
 * three into the model, the model and module into an EditDataHelper, the module into a
 * PermissionUtil, and those two plus the Application, error handler, image loader and AppManager
 * into the presenter. Model, helper, PermissionUtil and presenter are DoubleCheck-cached, so one
 * component shares a single presenter across injections.
 */
package app.injection;

import android.app.Application;

import app.di.ThemeProvidesFactory;
import app.di.UserInfoEditModule;
import app.di.UserInfoEditPresenterFactory;
import com.android.theme.xiu.app.account.edit.UserInfoEditActivity;
import com.android.theme.xiu.app.account.edit.UserInfoEditModel;
import com.android.theme.xiu.app.account.edit.UserInfoEditPresenter;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import editcontract.EditDataHelper;
import editcontract.PermissionUtil;
import useredit.UserInfoEditModel_Factory;
import useredit.UserInfoEditPresenter_Factory;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserInfoEditComponent implements UserInfoEditActivityInjector {
  private Provider<UserInfoEditModel> model;

  /**
   * EditDataHelper built from the module and the cached model; read only by the presenter factory.
   */
  private Provider<EditDataHelper> repository;

  private Provider<PermissionUtil> dataSource;

  private ErrorHandlerProvider errorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  /**
   * Supplies the AppManager from the AppComponent through ServiceProvider, uncached.
   */
  private ServiceProvider appConfigProvider;

  private Provider<UserInfoEditPresenter> presenter;

  private ConfigProvider configProvider;

  private GsonProvider gsonProvider;

  /**
   * Given to both the model factory and the presenter factory. Because it is not cached, each
   * get() returns whatever the AppComponent's application() gives at that moment.
   */
  private ApplicationProvider applicationProvider;

  private UserInfoEditComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The three AppComponent adapters are created first because the model factory takes them. The
   * model then precedes the helper, and every presenter input precedes the presenter. Reordering
   * would pass a null provider.
   */
  private void initialize(final Builder builder) {
    this.configProvider = new ConfigProvider(builder.component);
    this.gsonProvider = new GsonProvider(builder.component);
    this.applicationProvider = new ApplicationProvider(builder.component);
    this.model = DoubleCheck.provider(UserInfoEditModel_Factory.create(configProvider, gsonProvider, applicationProvider));
    this.repository = DoubleCheck.provider(UserInfoEditPresenterFactory.create(builder.module, model));
    this.dataSource = DoubleCheck.provider(ThemeProvidesFactory.create(builder.module));
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.component);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.component);
    this.appConfigProvider = new ServiceProvider(builder.component);
    // Six inputs. The two module-based ones come from cached providers, while the other four
    // consult the AppComponent each time they are read.
    this.presenter =
        DoubleCheck.provider(
            UserInfoEditPresenter_Factory.create(
                repository,
                dataSource,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appConfigProvider));
  }

  @Override
  public void inject(UserInfoEditActivity activity) {
    // The first injection builds the presenter and its cached inputs; later injections through
    // this component reuse that presenter.
    injectActivity(activity);
  }

  private UserInfoEditActivity injectActivity(UserInfoEditActivity instance) {
    // Assigns the presenter through the framework's base-activity injector.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
    return instance;
  }

  public static final class Builder {
    private UserInfoEditModule module;

    private AppComponent component;

    private Builder() {}

    public Builder module(UserInfoEditModule module) {
      // A null module fails immediately with NullPointerException.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder component(AppComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    /**
     * Throws IllegalStateException, e.g. "app.di.UserInfoEditModule must be set", if either input
     * was not supplied.
     */
    public UserInfoEditActivityInjector build() {
      if (module == null) {
        throw new IllegalStateException(UserInfoEditModule.class.getCanonicalName() + " must be set");
      }
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new UserInfoEditComponent(this);
    }
  }

  private static class ConfigProvider implements Provider<IRepositoryManager> {
    private final AppComponent component;

    ConfigProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public IRepositoryManager get() {
      // A null repository manager becomes a NullPointerException with this message.
      return Preconditions.checkNotNull(component.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent component;

    GsonProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Gson get() {
      // Same null rule for Gson; the instance is read fresh from the AppComponent on every call.
      return Preconditions.checkNotNull(component.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent component;

    ApplicationProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Application get() {
      // Feeds both model and presenter. A null Application stops injection with
      // NullPointerException.
      return Preconditions.checkNotNull(component.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent component;

    ErrorHandlerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(component.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent component;

    ImageLoaderProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ImageLoader get() {
      // Rejects a null ImageLoader from the AppComponent.
      return Preconditions.checkNotNull(component.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ServiceProvider implements Provider<AppManager>  {
    private final AppComponent component;

    ServiceProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public AppManager get() {
      // Returns the AppComponent's AppManager, with the same null check as the other adapters.
      return Preconditions.checkNotNull(component.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
