package app.injection;

import com.android.theme.xiu.app.themewidget.theme.themedetail.ThemeImmersionActivity;
import com.android.theme.xiu.app.themewidget.theme.themedetail.ThemeImmersionActivityModel;
import com.android.theme.xiu.app.themewidget.theme.themedetail.ThemeImmersionActivityModel_Factory;
import com.android.theme.xiu.app.themewidget.theme.themedetail.ThemeImmersionActivityPresenter;
import com.android.theme.xiu.app.themewidget.theme.themedetail.ThemeImmersionActivityPresenter_Factory;
import com.android.theme.xiu.app.themewidget.theme.themedetail.ThemeImmersionContract;

import app.di.ThemeImmersionFactory;
import app.di.ThemeImmersionModule;
import app.di.ThemeImmersionViewFactory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires ThemeImmersionActivity to its presenter. The module turns the concrete model into the
 * contract model and supplies the contract view.
 */
public final class ThemeImmersionComponent implements ThemeImmersionActivityInjector {
  private ti.a_2<ThemeImmersionActivityModel> modelProvider;

  private ConfigProvider configProvider;

  private ti.a_2<ThemeImmersionContract.Model> contractModelProvider;

  private ti.a_2<ThemeImmersionContract.View> contractViewProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private ti.a_2<ThemeImmersionActivityPresenter> presenterProvider;

  public static ThemeImmersionComponentBuilder builder() {
    return new ThemeImmersionComponentBuilder();
  }

  /**
   * Assignment order follows dependencies: config first, then the model, then the contract model
   * built from it, and the presenter last.
   */
  private void initialize(final ThemeImmersionComponentBuilder builder) {
    this.configProvider = new ConfigProvider(builder.appComponent);
    this.modelProvider =
        si.a_2.b(ThemeImmersionActivityModel_Factory.create(configProvider));
    // Must follow modelProvider, which the module factory receives here.
    this.contractModelProvider =
        si.a_2.b(
            ThemeImmersionFactory.create(builder.module, modelProvider));
    this.contractViewProvider =
        si.a_2.b(ThemeImmersionViewFactory.create(builder.module));
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.presenterProvider =
        si.a_2.b(
            ThemeImmersionActivityPresenter_Factory.create(
                contractModelProvider, contractViewProvider, errorHandlerProvider));
  }

  /**
   * Requests a presenter from presenterProvider on every call.
   */
  private ThemeImmersionActivity injectThemeImmersionActivity(ThemeImmersionActivity instance) {
    com.jess.arms.base.b_2.a(
        instance, (ThemeImmersionActivityPresenter) presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(ThemeImmersionActivity activity) {
    injectThemeImmersionActivity(activity);
  }

  /**
   * Private; only build() calls it, after both inputs have been checked.
   */
  private ThemeImmersionComponent(ThemeImmersionComponentBuilder builder) {
    initialize(builder);
  }

  public static final class ThemeImmersionComponentBuilder {
    private ThemeImmersionModule module;

    private jf.a_2 appComponent;

    private ThemeImmersionComponentBuilder() {}

    /**
     * The module is checked before appComponent. Each call yields a separate component with its
     * own providers.
     */
    public ThemeImmersionActivityInjector build() {
      if (module == null) {
        throw new IllegalStateException(
            ThemeImmersionModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(jf.a_2.class.getCanonicalName() + " must be set");
      }
      return new ThemeImmersionComponent(this);
    }

    public ThemeImmersionComponentBuilder setModule(ThemeImmersionModule module) {
      this.module = si.d_2.a(module);
      return this;
    }

    public ThemeImmersionComponentBuilder setAppComponent(jf.a_2 appComponent) {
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
     * Calls appComponent each time rather than holding the result.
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
