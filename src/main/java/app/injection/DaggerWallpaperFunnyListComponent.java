/*
 * Sets up a WallpaperFunnyListActivityPresenter for WallpaperFunnyListActivity. The Builder needs
 * a WallpaperFunnyListModule and an AppComponent. initialize turns the AppComponent's repository
 * manager, Gson and Application into the activity model. The module produces a SearchWordsApi from
 * that model and a SearchWordsView on its own, and these join the error handler in the presenter.
 * inject reads the presenter and sets it on the activity.
 */
package app.injection;

import android.app.Application;

import com.android.theme.xiu.app.wallpaper.recommend.activity.WallpaperFunnyListActivity;
import com.android.theme.xiu.app.wallpaper.recommend.activity.WallpaperFunnyListActivityModel;
import com.android.theme.xiu.app.wallpaper.recommend.activity.WallpaperFunnyListActivityPresenter;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;

import app.di.WallpaperFunnyListFactory;
import app.di.WallpaperFunnyListModule;
import app.di.WallpaperFunnyRepositoryFactory;
import app.funny.SearchWordsApi;
import app.funny.SearchWordsView;
import app.funny.WallpaperFunnyListActivityModel_Factory;
import app.funny.WallpaperFunnyListActivityPresenter_Factory;
import com.jess.arms.di.component.AppComponent;
import javax.inject.Provider;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerWallpaperFunnyListComponent implements WallpaperFunnyListComponent2 {
  private Provider<WallpaperFunnyListActivityModel> wallpaperFunnyListModelProvider;

  /**
   * From WallpaperFunnyListFactory, given the module and the cached model.
   */
  private Provider<SearchWordsApi> dataSourceProvider;

  /**
   * From WallpaperFunnyRepositoryFactory, given only the module.
   */
  private Provider<SearchWordsView> viewProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private Provider<WallpaperFunnyListActivityPresenter> wallpaperFunnyListPresenterProvider;

  private ApplicationProvider applicationProvider;

  private StorageProvider storageProvider;

  private GsonProvider gsonProvider;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each line passes fields set by earlier lines. Since create takes the current value, reordering
   * so a provider is used before its assignment would hand a factory null.
   */
  private void initialize(final Builder builder) {
    this.storageProvider = new StorageProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    // Cached by DoubleCheck: one model per component, built on first request.
    this.wallpaperFunnyListModelProvider = DoubleCheck.provider(WallpaperFunnyListActivityModel_Factory.create(storageProvider, gsonProvider, applicationProvider));
    this.dataSourceProvider = DoubleCheck.provider(WallpaperFunnyListFactory.create(builder.module, wallpaperFunnyListModelProvider));
    this.viewProvider = DoubleCheck.provider(WallpaperFunnyRepositoryFactory.create(builder.module));
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    // The presenter takes the data source, view and error handler in that order; only the error
    // handler is uncached.
    this.wallpaperFunnyListPresenterProvider = DoubleCheck.provider(WallpaperFunnyListActivityPresenter_Factory.create(dataSourceProvider, viewProvider, errorHandlerProvider));
  }

  /**
   * Uses the cached presenter, so all activities injected through this component get one shared
   * instance.
   */
  private WallpaperFunnyListActivity injectActivity(WallpaperFunnyListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, wallpaperFunnyListPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(WallpaperFunnyListActivity activity) {
    injectActivity(activity);
  }

  private DaggerWallpaperFunnyListComponent(Builder builder) {
    initialize(builder);
  }

  public static final class Builder {
    private WallpaperFunnyListModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Rejects null at once with a NullPointerException.
     */
    public Builder setModule(WallpaperFunnyListModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Checks the module, then the AppComponent, and throws an IllegalStateException naming
     * whichever is absent first; only then does initialize run.
     */
    public WallpaperFunnyListComponent2 build() {
      if (module == null) {
        throw new IllegalStateException(WallpaperFunnyListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWallpaperFunnyListComponent(this);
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

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      // Delegates to the AppComponent on every call and throws a NullPointerException if it yields
      // null.
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      // Gson is fetched from the AppComponent on each call, and it reaches only the model factory.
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
