/*
 * Creates the presenter for WidgetSuitDetailActivity and injects it. The builder collects a
 * WidgetSuitModule and an AppComponent. The AppComponent's repository manager feeds
 * WidgetSuitModel, and the module adapts that model to the contract's Model and supplies the
 * contract's View. The presenter joins these with the error handler. The model, contract model,
 * view and presenter providers are memoized, so a component instance builds each at most once and
 * gives every injected activity the same presenter.
 */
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
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WidgetSuitComponent implements WidgetSuitDetailActivityInjector {
  private Provider<WidgetSuitModel> modelProvider;

  private ConfigProvider configProvider;

  /**
   * Contract model the module produces by wrapping the concrete model; the presenter depends on
   * this interface.
   */
  private Provider<WidgetSuitContract.Model> contractModelProvider;

  private Provider<WidgetSuitContract.View> contractViewProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private Provider<WidgetSuitPresenter> presenterProvider;

  public static WidgetSuitComponentBuilder builder() {
    return new WidgetSuitComponentBuilder();
  }

  /**
   * Each factory keeps the provider passed to it, so its inputs must already be assigned: config
   * before model, model before contract model, and all of them before the presenter.
   */
  private void initialize(final WidgetSuitComponentBuilder builder) {
    this.configProvider = new ConfigProvider(builder.appComponent);
    this.modelProvider =
        DoubleCheck.provider(WidgetSuitModel_Factory.create(configProvider));
    this.contractModelProvider =
        DoubleCheck.provider(
            WidgetSuitModelProvidesFactory.create(builder.module, modelProvider));
    // The view depends only on the module, not on the AppComponent.
    this.contractViewProvider =
        DoubleCheck.provider(WidgetSuitViewProvidesFactory.create(builder.module));
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.presenterProvider =
        DoubleCheck.provider(
            WidgetSuitPresenter_Factory.create(
                contractModelProvider, contractViewProvider, errorHandlerProvider));
  }

  private WidgetSuitDetailActivity injectWidgetSuitDetailActivity(WidgetSuitDetailActivity instance) {
    // presenterProvider.get() constructs the presenter lazily on first use; a null from the
    // AppComponent accessors surfaces as NullPointerException here.
    BaseActivity_MembersInjector.injectMPresenter(
        instance, presenterProvider.get());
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

    private AppComponent appComponent;

    private WidgetSuitComponentBuilder() {}

    public WidgetSuitDetailActivityInjector build() {
      // The setters already reject null, so build fails only when a setter was never called, and
      // it reports the module before the AppComponent.
      if (module == null) {
        throw new IllegalStateException(
            WidgetSuitModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new WidgetSuitComponent(this);
    }

    /**
     * Null is rejected immediately with NullPointerException; repeated calls keep the last module.
     */
    public WidgetSuitComponentBuilder setModule(WidgetSuitModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public WidgetSuitComponentBuilder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Reads the repository manager from the AppComponent on every call and throws if it is null;
   * only the model factory uses it.
   */
  private static class ConfigProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    ConfigProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Error handler adapter with the same per-call lookup and null rejection, used by the presenter
   * factory.
   */
  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
