package app.injection;

import app.wallpaper5.WallpaperAutoSettingModelFactory;
import app.wallpaper5.WallpaperAutoSettingPresenterFactory;
import app.wallpaper5.WallpaperAutoView;
import com.android.theme.xiu.app.wallpaper.auto.WallpaperAutoSettingActivity;
import com.android.theme.xiu.app.wallpaper.auto.WallpaperAutoSettingModel;
import com.android.theme.xiu.app.wallpaper.auto.WallpaperAutoSettingPresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires the presenter for WallpaperAutoSettingActivity. Unlike the sibling components, it has no
 * data-source step. The presenter takes the model provider directly, and the builder's module is
 * the view object itself.
 */
public final class WallpaperAutoSettingActivityComponent
    implements WallpaperAutoSettingComponent {
  private ti.a_2<WallpaperAutoSettingModel> modelProvider;

  private ti.a_2<WallpaperAutoView> moduleInstance;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ti.a_2<WallpaperAutoSettingPresenter> presenterProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private WallpaperAutoSettingActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static WallpaperAutoSettingComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The model and error-handler providers must be assigned before the presenter factory receives
   * them. A later assignment would leave null in their place.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.modelProvider =
        si.a_2.b(
            WallpaperAutoSettingModelFactory.create(repositoryManagerProvider));
    // The view given to the builder is passed through si.c_2.a instead of a module factory.
    this.moduleInstance = si.c_2.a(builder.module);
    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(builder.appComponent);
    // The model provider is passed raw where the factory expects the contract's model type.
    this.presenterProvider =
        si.a_2.b(
            WallpaperAutoSettingPresenterFactory.create(
                (ti.a_2) modelProvider, moduleInstance, rxErrorHandlerProvider));
  }

  /**
   * presenterProvider.get() is called on every inject.
   */
  private WallpaperAutoSettingActivity injectActivity(WallpaperAutoSettingActivity instance) {
    com.jess.arms.base.b_2.a(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(WallpaperAutoSettingActivity activity) {
    injectActivity(activity);
  }

  /**
   * This class is private, so callers see it only as the WallpaperAutoSettingComponent.Builder
   * returned by builder().
   */
  private static final class Builder implements WallpaperAutoSettingComponent.Builder {
    private WallpaperAutoView module;

    private jf.a_2 appComponent;

    private Builder() {}

    /**
     * The app component is checked before the module here. When both are missing, the error names
     * the app component.
     */
    @Override
    public WallpaperAutoSettingComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(jf.a_2.class.getCanonicalName() + " must be set");
      }
      if (module == null) {
        throw new IllegalStateException(WallpaperAutoView.class.getCanonicalName() + " must be set");
      }
      return new WallpaperAutoSettingActivityComponent(this);
    }

    /**
     * A second call replaces the stored view.
     */
    @Override
    public Builder module(WallpaperAutoView module) {
      this.module = si.d_2.a(module);
      return this;
    }

    @Override
    public Builder appComponent(jf.a_2 appComponent) {
      this.appComponent = si.d_2.a(appComponent);
      return this;
    }
  }

  /**
   * Caches nothing. Each get() calls h() on the app component.
   */
  private static class RepositoryManagerProvider implements ti.a_2<lf.h_2> {
    private final jf.a_2 appComponent;

    RepositoryManagerProvider(jf.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public lf.h_2 get() {
      return si.d_2.b(
          appComponent.h(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Each get() reads e() from the app component.
   */
  private static class RxErrorHandlerProvider implements ti.a_2<RxErrorHandler> {
    private final jf.a_2 appComponent;

    RxErrorHandlerProvider(jf.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return si.d_2.b(
          appComponent.e(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
