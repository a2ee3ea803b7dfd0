/*
 * Builds the presenter for WallpaperHome1Fragment and sets it on the fragment. The Builder must
 * receive a WallpaperHomeModule and an AppComponent. initialize builds a cached WallpaperHomeModel
 * from the AppComponent's IRepositoryManager, and the module converts that model into a cached
 * WallpaperHomeDataSource. The module also supplies a cached WallpaperHomePageData. A cached
 * WallpaperHomePresenter is made from those two and the RxErrorHandler, and inject assigns it to
 * the fragment.
 */
package app.injection;

import com.android.theme.xiu.app.wallpaper.home.WallpaperHome1Fragment;
import com.android.theme.xiu.app.wallpaper.home.WallpaperHomeModel;
import com.android.theme.xiu.app.wallpaper.home.WallpaperHomePresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import app.di.WallpaperHomeModelProvidesFactory;
import app.di.WallpaperHomeModule;
import app.di.WallpaperHomeProvidesFactory;
import javax.inject.Provider;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import wallpaperhome.WallpaperHomeDataSource;
import wallpaperhome.WallpaperHomeModelFactory;
import wallpaperhome.WallpaperHomePageData;
import wallpaperhome.WallpaperHomePresenterFactory;

public final class WallpaperHome1Component implements WallpaperHome1FragmentComponent {
  /**
   * Cached model built from the repository manager provider on its first get().
   */
  private Provider<WallpaperHomeModel> wallpaperHomeModelProvider;

  /**
   * Cached WallpaperHomeDataSource made by the module from the cached model.
   */
  private Provider<WallpaperHomeDataSource> wallpaperHomeInteractorProvider;

  /**
   * Cached WallpaperHomePageData made from the module alone.
   */
  private Provider<WallpaperHomePageData> wallpaperHomeDataSourceProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<WallpaperHomePresenter> wallpaperHomePresenterProvider;

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Assigned before the model factory because create captures the field's value at this moment;
    // a later assignment would leave the factory with null.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.wallpaperHomeModelProvider =
        DoubleCheck.provider(WallpaperHomeModelFactory.create(repositoryManagerProvider));
    this.wallpaperHomeInteractorProvider =
        DoubleCheck.provider(
            WallpaperHomeModelProvidesFactory.create(
                builder.module, wallpaperHomeModelProvider));
    // Does not depend on the model, only on the module stored in the builder.
    this.wallpaperHomeDataSourceProvider =
        DoubleCheck.provider(WallpaperHomeProvidesFactory.create(builder.module));
    // Needed only by the presenter factory, so it only has to come before that call.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    // DoubleCheck holds one presenter for the life of this component.
    this.wallpaperHomePresenterProvider =
        DoubleCheck.provider(
            WallpaperHomePresenterFactory.create(
                wallpaperHomeInteractorProvider,
                wallpaperHomeDataSourceProvider,
                rxErrorHandlerProvider));
  }

  /**
   * The first call builds the model, data source, page data and presenter. Later calls, including
   * for other fragments, reuse the same presenter.
   */
  private WallpaperHome1Fragment injectWallpaperHome1Fragment(WallpaperHome1Fragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, wallpaperHomePresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(WallpaperHome1Fragment fragment) {
    injectWallpaperHome1Fragment(fragment);
  }

  private WallpaperHome1Component(Builder builder) {
    initialize(builder);
  }

  public static final class Builder {
    private WallpaperHomeModule module;

    private AppComponent appComponent;

    /**
     * The module is checked before the AppComponent, so with neither set the message names
     * WallpaperHomeModule.
     */
    public WallpaperHome1FragmentComponent build() {
      if (module == null) {
        throw new IllegalStateException(WallpaperHomeModule.class.getCanonicalName() + " must be set");
      }

      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }

      return new WallpaperHome1Component(this);
    }

    /**
     * Null throws NullPointerException here, and a second call overwrites the first module.
     */
    public Builder module(WallpaperHomeModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Private, so builder() is the only way to get a Builder.
     */
    private Builder() {}
  }

  /**
   * Calls appComponent.repositoryManager() on every get(). A null result throws NullPointerException.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Calls appComponent.rxErrorHandler() on every get(). A null result throws NullPointerException.
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
