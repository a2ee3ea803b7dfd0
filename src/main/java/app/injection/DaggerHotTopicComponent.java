/*
 * Supplies a HotTopicActivity with its HotTopicPresenter. Once the Builder has both a
 * HotTopicModule and an AppComponent, initialize builds a chain. AppComponent services feed
 * HotTopicModel, and the module turns the model into a HotTopicRepository and separately provides
 * a HotTopicView. The presenter factory takes those two plus the error handler, Application,
 * ImageLoader and AppManager. inject reads the presenter from the cached end of that chain and
 * assigns it to the activity.
 */
package app.injection;

import android.app.Application;

import com.android.theme.xiu.app.hottopic.HotTopicActivity;
import com.android.theme.xiu.app.hottopic.HotTopicModel;
import com.android.theme.xiu.app.hottopic.HotTopicPresenter;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;

import app.di.HotTopicFactory;
import app.di.HotTopicModule;
import app.di.HotTopicRepositoryFactory;
import app.hottopic.HotTopicModel_Factory;
import app.hottopic.HotTopicPresenter_Factory;
import app.hottopic.HotTopicRepository;
import app.hottopic.HotTopicView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import javax.inject.Provider;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerHotTopicComponent implements HotTopicComponent {
  private Provider<HotTopicModel> hotTopicModelProvider;

  private Provider<HotTopicRepository> dataSourceProvider;

  private Provider<HotTopicView> viewProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  /**
   * Supplies the AppComponent's AppManager, and is passed only to the presenter factory.
   */
  private ConfigProvider configProvider;

  private Provider<HotTopicPresenter> hotTopicPresenterProvider;

  /**
   * Shared by the model and presenter factories, so both draw from the same Application source.
   */
  private ApplicationProvider applicationProvider;

  private StorageProvider storageProvider;

  private GsonProvider gsonProvider;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned in dependency order. A factory given a field that is still null would
   * keep that null, because create receives the value, not the field.
   */
  private void initialize(final Builder builder) {
    this.storageProvider = new StorageProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.hotTopicModelProvider = DoubleCheck.provider(HotTopicModel_Factory.create(storageProvider, gsonProvider, applicationProvider));
    // Both the repository and the view come from the module held by the Builder; the repository
    // also depends on the cached model.
    this.dataSourceProvider = DoubleCheck.provider(HotTopicFactory.create(builder.module, hotTopicModelProvider));
    this.viewProvider = DoubleCheck.provider(HotTopicRepositoryFactory.create(builder.module));
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.configProvider = new ConfigProvider(builder.appComponent);
    // The presenter factory receives six providers. The three AppComponent wrappers among them are
    // uncached, so every get reaches the AppComponent again.
    this.hotTopicPresenterProvider = DoubleCheck.provider(HotTopicPresenter_Factory.create(dataSourceProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, configProvider));
  }

  /**
   * The first get creates the presenter. Each later call on this component returns that same
   * instance, so activities injected through one component share it.
   */
  private HotTopicActivity injectActivity(HotTopicActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, hotTopicPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(HotTopicActivity activity) {
    injectActivity(activity);
  }

  private DaggerHotTopicComponent(Builder builder) {
    initialize(builder);
  }

  public static final class Builder {
    private HotTopicModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder setModule(HotTopicModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Null is rejected immediately, so build only has to catch a setter that was never called.
     */
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Both inputs are checked before the constructor runs initialize, which reads them. With both
     * missing, the message names HotTopicModule.
     */
    public HotTopicComponent build() {
      if (module == null) {
        throw new IllegalStateException(HotTopicModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHotTopicComponent(this);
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
      // Like the other wrappers here, this calls imageLoader on every get without caching the
      // result.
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
