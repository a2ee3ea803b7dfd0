/*
 * Connects UserAvatarActivity to a UserAvatarPresenter. A Builder gathers a UserAvatarModule and
 * an AppComponent, and the initialize call in the constructor builds the graph. The repository
 * manager, Gson and Application feed UserAvatarModel. The module turns that model into a
 * UserAvatarRemoteSource and separately supplies a RankStore. The presenter factory takes the
 * remote source, RankStore, error handler, Application, ImageLoader and AppManager, and inject
 * assigns the resulting presenter to the activity.
 */
package app.injection;

import android.app.Application;

import com.android.theme.xiu.app.account.avatar.UserAvatarActivity;
import com.android.theme.xiu.app.account.avatar.UserAvatarModel;
import com.android.theme.xiu.app.account.avatar.UserAvatarPresenter;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;

import app.di.RankFactory;
import app.di.UserAvatarModule;
import app.di.UserAvatarRemoteSourceFactory;
import app.useravatar.RankStore;
import app.useravatar.UserAvatarModel_Factory;
import app.useravatar.UserAvatarPresenter_Factory;
import app.useravatar.UserAvatarRemoteSource;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import javax.inject.Provider;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerUserAvatarComponent implements UserAvatarInjector {
  private Provider<UserAvatarModel> userAvatarModelProvider;

  /**
   * Comes from UserAvatarRemoteSourceFactory, using the module and the cached model.
   */
  private Provider<UserAvatarRemoteSource> remoteSourceProvider;

  /**
   * A RankStore from RankFactory, which uses only the module; it fills the second argument of the
   * presenter factory.
   */
  private Provider<RankStore> localSourceProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  /**
   * Supplies the AppComponent's AppManager to the presenter factory.
   */
  private ConfigProvider configProvider;

  private Provider<UserAvatarPresenter> userAvatarPresenterProvider;

  private ApplicationProvider applicationProvider;

  private StorageProvider storageProvider;

  private GsonProvider gsonProvider;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The three plain AppComponent wrappers are created first because the model factory receives
   * them right away; assigning them later would leave that factory holding null.
   */
  private void initialize(final Builder builder) {
    this.storageProvider = new StorageProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // DoubleCheck makes the model one lazily built instance per component, and that instance is
    // what the remote source provider is given.
    this.userAvatarModelProvider = DoubleCheck.provider(UserAvatarModel_Factory.create(storageProvider, gsonProvider, applicationProvider));
    this.remoteSourceProvider = DoubleCheck.provider(UserAvatarRemoteSourceFactory.create(builder.module, userAvatarModelProvider));
    this.localSourceProvider = DoubleCheck.provider(RankFactory.create(builder.module));
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.configProvider = new ConfigProvider(builder.appComponent);
    // Six providers go to the presenter factory in this order. The application provider is the
    // same object passed to the model factory.
    this.userAvatarPresenterProvider = DoubleCheck.provider(UserAvatarPresenter_Factory.create(remoteSourceProvider, localSourceProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, configProvider));
  }

  /**
   * The presenter is created on the first get and reused afterwards, so activities injected
   * through one component share it.
   */
  private UserAvatarActivity injectActivity(UserAvatarActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, userAvatarPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(UserAvatarActivity activity) {
    injectActivity(activity);
  }

  private DaggerUserAvatarComponent(Builder builder) {
    initialize(builder);
  }

  public static final class Builder {
    private UserAvatarModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * A null fails here with a NullPointerException, not later in build.
     */
    public Builder setModule(UserAvatarModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException for a missing module, checked first, or for a missing
     * AppComponent, before any provider is built.
     */
    public UserAvatarInjector build() {
      if (module == null) {
        throw new IllegalStateException(UserAvatarModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserAvatarComponent(this);
    }
  }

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

  private static class ConfigProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    ConfigProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      // Asks the AppComponent on each call; a null result throws a NullPointerException with this
      // message.
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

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

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      // The same uncached delegation, for the image loader.
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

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

  private static class StorageProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    StorageProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
