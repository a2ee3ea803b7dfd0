package app.injection;

import com.android.theme.xiu.app.wallpaper.main.WallpaperMainFragment;
import com.android.theme.xiu.app.wallpaper.main.WallpaperMainModel;
import com.android.theme.xiu.app.wallpaper.main.WallpaperMainPresenter;

import app.di.WallpaperMainModelProvidesFactory;
import app.di.WallpaperMainModule;
import app.di.WallpaperMainViewProvidesFactory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import wallpapermain.WallpaperMainModelFactory;
import wallpapermain.WallpaperMainPresenterFactory;
import wallpapermain.WallpaperMainRepository;
import wallpapermain.WallpaperMainView;

/**
 * Wires WallpaperMainFragment to its presenter through providers built once per component in
 * initialize.
 */
public final class WallpaperMainComponent implements WallpaperMainInjector {
  private ti.a_2<WallpaperMainModel> modelProvider;

  private ConfigProvider configProvider;

  private ti.a_2<WallpaperMainRepository> helperProvider;

  private ti.a_2<WallpaperMainView> viewProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private ti.a_2<WallpaperMainPresenter> presenterProvider;

  public static WallpaperMainComponentBuilder builder() {
    return new WallpaperMainComponentBuilder();
  }

  private void initialize(final WallpaperMainComponentBuilder builder) {
    // configProvider is assigned inside this argument, so it exists before the model factory
    // receives it. It is used nowhere else.
    this.modelProvider = si.a_2.b(WallpaperMainModelFactory.create(configProvider = new ConfigProvider(builder.appComponent)));
    // Depends on modelProvider from the previous line, so keep this order.
    this.helperProvider =
        si.a_2.b(
            WallpaperMainModelProvidesFactory.create(builder.module, modelProvider));
    this.viewProvider = si.a_2.b(WallpaperMainViewProvidesFactory.create(builder.module));
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    // Built last because it takes the helper, view and error-handler providers assigned above.
    this.presenterProvider =
        si.a_2.b(WallpaperMainPresenterFactory.create(helperProvider, viewProvider, errorHandlerProvider));
  }

  /**
   * Fetches a presenter from presenterProvider on every injection.
   */
  private WallpaperMainFragment injectFragment(WallpaperMainFragment fragment) {
    com.jess.arms.base.c_2.a(fragment, presenterProvider.get());
    return fragment;
  }

  @Override
  public void inject(WallpaperMainFragment instance) {
    injectFragment(instance);
  }

  private WallpaperMainComponent(WallpaperMainComponentBuilder builder) {
    initialize(builder);
  }

  public static final class WallpaperMainComponentBuilder {
    private WallpaperMainModule module;

    private jf.a_2 appComponent;

    private WallpaperMainComponentBuilder() {}

    /**
     * The module check comes first, so a builder missing both reports the module class.
     */
    public WallpaperMainInjector build() {
      if (module == null) {
        throw new IllegalStateException(
            WallpaperMainModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(jf.a_2.class.getCanonicalName() + " must be set");
      }
      return new WallpaperMainComponent(this);
    }

    public WallpaperMainComponentBuilder setModule(WallpaperMainModule module) {
      this.module = si.d_2.a(module);
      return this;
    }

    public WallpaperMainComponentBuilder setAppComponent(jf.a_2 appComponent) {
      this.appComponent = si.d_2.a(appComponent);
      return this;
    }
  }

  private static class ConfigProvider implements ti.a_2<lf.h_2> {
    private final jf.a_2 appComponent;

    ConfigProvider(jf.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Delegates to appComponent on each call and caches nothing.
     */
    @Override
    public lf.h_2 get() {
      return si.d_2.b(
          appComponent.h(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements ti.a_2<RxErrorHandler> {
    private final jf.a_2 appComponent;

    ErrorHandlerProvider(jf.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return si.d_2.b(
          appComponent.e(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
