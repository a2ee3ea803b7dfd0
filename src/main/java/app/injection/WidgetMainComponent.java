package app.injection;

import app.di.WidgetMainModule;
import app.di.WidgetMainModelFactory;
import app.di.WidgetMainViewFactory;
import com.android.theme.xiu.app.themewidget.widget.main.WidgetMainContract;
import com.android.theme.xiu.app.themewidget.widget.main.WidgetMainFragment;
import com.android.theme.xiu.app.themewidget.widget.main.WidgetMainModel;
import com.android.theme.xiu.app.themewidget.widget.main.WidgetMainModel_Factory;
import com.android.theme.xiu.app.themewidget.widget.main.WidgetMainPresenter;
import com.android.theme.xiu.app.themewidget.widget.main.WidgetMainPresenter_Factory;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Implements WidgetMainFragmentInjector and injects a WidgetMainFragment with a presenter built
 * from a WidgetMainModule and the app component.
 */
public final class WidgetMainComponent implements WidgetMainFragmentInjector {
  private ConfigurationProvider configurationProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ti.a_2<WidgetMainModel> widgetMainModelProvider;

  private ti.a_2<WidgetMainContract.Model> provideWidgetMainModelProvider;

  private ti.a_2<WidgetMainContract.View> provideWidgetMainViewProvider;

  private ti.a_2<WidgetMainPresenter> widgetMainPresenterProvider;

  private WidgetMainComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Follows a fixed order: the concrete model comes first, then the module's contract model and
   * view, then the error handler, then the presenter. Each step reads fields assigned above it.
   */
  private void initialize(final Builder builder) {
    this.configurationProvider = new ConfigurationProvider(builder.appComponent);
    this.widgetMainModelProvider = si.a_2.b(WidgetMainModel_Factory.create(configurationProvider));
    // The presenter gets the model as WidgetMainContract.Model through the module, not as
    // WidgetMainModel.
    this.provideWidgetMainModelProvider = si.a_2.b(WidgetMainModelFactory.create(builder.widgetMainModule, widgetMainModelProvider));
    this.provideWidgetMainViewProvider = si.a_2.b(WidgetMainViewFactory.create(builder.widgetMainModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.widgetMainPresenterProvider = si.a_2.b(WidgetMainPresenter_Factory.create(provideWidgetMainModelProvider, provideWidgetMainViewProvider, rxErrorHandlerProvider));
  }

  /**
   * The presenter is obtained from its provider per injection.
   */
  private WidgetMainFragment injectWidgetMainFragment(WidgetMainFragment instance) {
    com.jess.arms.base.c_2.a(instance, widgetMainPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(WidgetMainFragment fragment) {
    injectWidgetMainFragment(fragment);
  }

  private static class RxErrorHandlerProvider implements ti.a_2<RxErrorHandler> {
    private final jf.a_2 appComponent;

    RxErrorHandlerProvider(jf.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    @SuppressWarnings("NullableProblems")
    public RxErrorHandler get() {
      return si.d_2.b(appComponent.e(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ConfigurationProvider implements ti.a_2<lf.h_2> {
    private final jf.a_2 appComponent;

    /**
     * Stores the app component only; h() is queried on each get().
     */
    ConfigurationProvider(jf.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    @SuppressWarnings("NullableProblems")
    public lf.h_2 get() {
      return si.d_2.b(appComponent.h(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private WidgetMainModule widgetMainModule;

    private jf.a_2 appComponent;

    private Builder() {
    }

    public Builder widgetMainModule(WidgetMainModule widgetMainModule) {
      this.widgetMainModule = si.d_2.a(widgetMainModule);
      return this;
    }

    public Builder appComponent(jf.a_2 appComponent) {
      this.appComponent = si.d_2.a(appComponent);
      return this;
    }

    /**
     * The module is checked first, then the app component. Returns the injector type rather than
     * this class.
     */
    public WidgetMainFragmentInjector build() {
      if (widgetMainModule == null) {
        throw new IllegalStateException(WidgetMainModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(jf.a_2.class.getCanonicalName() + " must be set");
      }
      return new WidgetMainComponent(this);
    }
  }
}
