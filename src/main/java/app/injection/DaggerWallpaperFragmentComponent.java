/*
 * Chains four cached providers and two uncached app-component wrappers. The repository manager
 * feeds WallpaperModel, that model plus the module goes through WallpaperFactory to a
 * WallpaperService2, and the module alone goes through WallpaperRepositoryFactory to a
 * WallpaperView. Those two, with the error handler, go into WallpaperPresenterFactory. The builder
 * keeps its WallpaperModule in wallpaperFragmentModule, and build() requires it and the app
 * component. initialize runs once from the private constructor, and inject(...) sets the presenter
 * via BaseFragment_MembersInjector.
 */
package app.injection;

import app.di.WallpaperFactory;
import app.di.WallpaperModule;
import app.di.WallpaperRepositoryFactory;
import com.android.theme.xiu.app.wallpaper.detail.WallpaperFragment;
import com.android.theme.xiu.app.wallpaper.detail.WallpaperModel;
import com.android.theme.xiu.app.wallpaper.detail.WallpaperPresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import wallpaper.WallpaperModelFactory;
import wallpaper.WallpaperPresenterFactory;
import wallpaper.WallpaperService2;
import wallpaper.WallpaperView;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds the presenter for WallpaperFragment from a WallpaperModule and the app component,
 * and hands it to the fragment on inject.
 */
public final class DaggerWallpaperFragmentComponent implements WallpaperDetailInjector {
  private Provider<WallpaperModel> wallpaperModelProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * Cached WallpaperService2 built from the module and wallpaperModelProvider; it is passed first
   * to WallpaperPresenterFactory.
   */
  private Provider<WallpaperService2> wallpaperPresenterDependencyProvider;

  /**
   * Cached WallpaperView built from the module alone; it is passed second to
   * WallpaperPresenterFactory.
   */
  private Provider<WallpaperView> wallpaperAdapterProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<WallpaperPresenter> wallpaperPresenterProvider;

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Runs first so that wallpaperModelProvider is set when WallpaperFactory reads it next. The
    // nested assignment also stores the wrapper in repositoryManagerProvider.
    this.wallpaperModelProvider = DoubleCheck.provider(WallpaperModelFactory.create(repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent)));

    this.wallpaperPresenterDependencyProvider = DoubleCheck.provider(WallpaperFactory.create(builder.wallpaperFragmentModule, wallpaperModelProvider));

    this.wallpaperAdapterProvider = DoubleCheck.provider(WallpaperRepositoryFactory.create(builder.wallpaperFragmentModule));

    // No app-component method runs here. A null from repositoryManager() or rxErrorHandler() shows up only when a wrapper's
    // get() is called.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    // Assigned last, once its three input providers exist. The WallpaperPresenter is made on the
    // first get() and reused.
    this.wallpaperPresenterProvider =
        DoubleCheck.provider(
            WallpaperPresenterFactory.create(
                wallpaperPresenterDependencyProvider, wallpaperAdapterProvider, rxErrorHandlerProvider));
  }

  private WallpaperFragment injectWallpaperFragment(WallpaperFragment instance) {
    // Because of the caching, every fragment injected through one component instance receives the
    // same WallpaperPresenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, wallpaperPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(WallpaperFragment fragment) {
    injectWallpaperFragment(fragment);
  }

  private DaggerWallpaperFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static final class Builder {
    private WallpaperModule wallpaperFragmentModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder wallpaperFragmentModule(WallpaperModule wallpaperFragmentModule) {
      this.wallpaperFragmentModule = Preconditions.checkNotNull(wallpaperFragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Checks the module first. A missing module yields an IllegalStateException naming
     * WallpaperModule, and a missing app component yields one naming AppComponent.
     */
    public WallpaperDetailInjector build() {
      if (wallpaperFragmentModule == null) {
        throw new IllegalStateException(
            WallpaperModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWallpaperFragmentComponent(this);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Uncached: each get() calls appComponent.repositoryManager() again and raises
      // NullPointerException on null.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      // Same for appComponent.rxErrorHandler(): it is queried on each get(), and a null result
      // becomes a NullPointerException.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
