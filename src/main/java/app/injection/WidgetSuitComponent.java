package app.injection;

import com.android.theme.xiu.app.themewidget.widget.widgetsuit.WidgetSuitContract;
import com.android.theme.xiu.app.themewidget.widget.widgetsuit.WidgetSuitDetailActivity;
import com.android.theme.xiu.app.themewidget.widget.widgetsuit.WidgetSuitModel;
import com.android.theme.xiu.app.themewidget.widget.widgetsuit.WidgetSuitModel_Factory;
import com.android.theme.xiu.app.themewidget.widget.widgetsuit.WidgetSuitPresenter;
import com.android.theme.xiu.app.themewidget.widget.widgetsuit.WidgetSuitPresenter_Factory;

import app.di.WidgetSuitModelProvidesFactory;
import app.di.WidgetSuitModule;
import app.di.WidgetSuitViewProvidesFactory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires WidgetSuitDetailActivity to its presenter. The module maps the concrete model to the
 * contract model and supplies the contract view.
 */
public final class WidgetSuitComponent implements WidgetSuitDetailActivityInjector {
  private ti.a_2<WidgetSuitModel> modelProvider;

  private ConfigProvider configProvider;

  private ti.a_2<WidgetSuitContract.Model> contractModelProvider;

  private ti.a_2<WidgetSuitContract.View> contractViewProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private ti.a_2<WidgetSuitPresenter> presenterProvider;

  public static WidgetSuitComponentBuilder builder() {
    return new WidgetSuitComponentBuilder();
  }

  /**
   * Providers are assigned in dependency order: config, model, contract model and view, then the
   * presenter that consumes them.
   */
  private void initialize(final WidgetSuitComponentBuilder builder) {
    this.configProvider = new ConfigProvider(builder.appComponent);
    this.modelProvider =
        si.a_2.b(WidgetSuitModel_Factory.create(configProvider));
    // Receives modelProvider, so it must stay below that assignment.
    this.contractModelProvider =
        si.a_2.b(
            WidgetSuitModelProvidesFactory.create(builder.module, modelProvider));
    this.contractViewProvider =
        si.a_2.b(WidgetSuitViewProvidesFactory.create(builder.module));
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    // Must come last because all three of its inputs are assigned above.
    this.presenterProvider =
        si.a_2.b(
            WidgetSuitPresenter_Factory.create(
                contractModelProvider, contractViewProvider, errorHandlerProvider));
  }

  /**
   * Pulls a presenter from presenterProvider on every injection.
   */
  private WidgetSuitDetailActivity injectWidgetSuitDetailActivity(WidgetSuitDetailActivity instance) {
    com.jess.arms.base.b_2.a(
        instance, (WidgetSuitPresenter) presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(WidgetSuitDetailActivity activity) {
    injectWidgetSuitDetailActivity(activity);
  }

  private WidgetSuitComponent(WidgetSuitComponentBuilder builder) {
    initialize(builder);
  }

  public static final class WidgetSuitComponentBuilder {
    private WidgetSuitModule module;

    private jf.a_2 appComponent;

    private WidgetSuitComponentBuilder() {}

    /**
     * The module is checked first, so when both are missing the error names the module class.
     */
    public WidgetSuitDetailActivityInjector build() {
      if (module == null) {
        throw new IllegalStateException(
            WidgetSuitModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(jf.a_2.class.getCanonicalName() + " must be set");
      }
      return new WidgetSuitComponent(this);
    }

    public WidgetSuitComponentBuilder setModule(WidgetSuitModule module) {
      this.module = si.d_2.a(module);
      return this;
    }

    public WidgetSuitComponentBuilder setAppComponent(jf.a_2 appComponent) {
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
     * Re-reads appComponent on each call; no value is stored here.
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
