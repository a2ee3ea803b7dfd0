package app.injection;

import app.di.WallpaperFactory;
import app.di.WallpaperFragmentModule;
import app.di.WallpaperRepositoryFactory;
import com.android.theme.xiu.app.wallpaper.detail.WallpaperFragment;
import com.android.theme.xiu.app.wallpaper.detail.WallpaperModel;
import com.android.theme.xiu.app.wallpaper.detail.WallpaperPresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import wallpaper.WallpaperModelFactory;
import wallpaper.WallpaperPresenterFactory;
import wallpaper.WallpaperService2;
import wallpaper.WallpaperView;

/**
 * Builds the presenter for WallpaperFragment from a WallpaperFragmentModule and the app component,
 * and hands it to the fragment on inject.
 */
public final class DaggerWallpaperFragmentComponent implements WallpaperDetailInjector {
  private ti.a_2<WallpaperModel> wallpaperModelProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private ti.a_2<WallpaperService2> wallpaperPresenterDependencyProvider;

  private ti.a_2<WallpaperView> wallpaperAdapterProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ti.a_2<WallpaperPresenter> wallpaperPresenterProvider;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters. Each factory gets the provider fields as they stand at that moment, so a
   * provider assigned after the factory that takes it would be passed as null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The assignment inside the call stores the wrapper in its field and passes it in one step.
    this.wallpaperModelProvider = si.a_2.b(WallpaperModelFactory.create(repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent)));

    this.wallpaperPresenterDependencyProvider = si.a_2.b(WallpaperFactory.create(builder.wallpaperFragmentModule, wallpaperModelProvider));

    this.wallpaperAdapterProvider = si.a_2.b(WallpaperRepositoryFactory.create(builder.wallpaperFragmentModule));

    // No app-component method runs here. A null from h() or e() shows up only when a wrapper's
    // get() is called.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    this.wallpaperPresenterProvider =
        si.a_2.b(
            WallpaperPresenterFactory.create(
                wallpaperPresenterDependencyProvider, wallpaperAdapterProvider, rxErrorHandlerProvider));
  }

  /**
   * The presenter is fetched on each inject call, not when the component is built.
   */
  private WallpaperFragment injectWallpaperFragment(WallpaperFragment instance) {
    com.jess.arms.base.c_2.a(instance, wallpaperPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(WallpaperFragment fragment) {
    injectWallpaperFragment(fragment);
  }

  /**
   * Private, so build() is the only way in, and it has already checked both inputs.
   */
  private DaggerWallpaperFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static final class Builder {
    private WallpaperFragmentModule wallpaperFragmentModule;

    private jf.a_2 appComponent;

    private Builder() {
    }

    /**
     * Calling this again replaces the earlier module.
     */
    public Builder wallpaperFragmentModule(WallpaperFragmentModule wallpaperFragmentModule) {
      this.wallpaperFragmentModule = si.d_2.a(wallpaperFragmentModule);
      return this;
    }

    public Builder appComponent(jf.a_2 appComponent) {
      this.appComponent = si.d_2.a(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException for the first missing input. The module is checked before the
     * app component.
     */
    public WallpaperDetailInjector build() {
      if (wallpaperFragmentModule == null) {
        throw new IllegalStateException(
            WallpaperFragmentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(jf.a_2.class.getCanonicalName() + " must be set");
      }
      return new DaggerWallpaperFragmentComponent(this);
    }
  }

  private static class RepositoryManagerProvider implements ti.a_2<lf.h_2> {
    private final jf.a_2 appComponent;

    RepositoryManagerProvider(jf.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Asks the app component on every call. This wrapper caches nothing.
     */
    @Override
    public lf.h_2 get() {
      return si.d_2.b(appComponent.h(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements ti.a_2<RxErrorHandler> {
    private final jf.a_2 appComponent;

    RxErrorHandlerProvider(jf.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return si.d_2.b(appComponent.e(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
