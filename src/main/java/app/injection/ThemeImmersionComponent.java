/*
 * Builds the presenter for ThemeImmersionActivity and injects it. The builder takes a
 * ThemeImmersionModule and an AppComponent. The repository manager from the AppComponent feeds
 * ThemeImmersionActivityModel, and the module converts that model into the contract's Model and
 * also supplies the contract's View. The presenter is built from those two plus the AppComponent's
 * error handler. The model, contract model, contract view and presenter providers are all
 * memoized, so each component instance builds each of them at most once.
 */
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
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ThemeImmersionComponent implements ThemeImmersionActivityInjector {
  private Provider<ThemeImmersionActivityModel> modelProvider;

  private ConfigProvider configProvider;

  /**
   * Model interface that the module produces from modelProvider; the presenter depends on this
   * rather than on the concrete model.
   */
  private Provider<ThemeImmersionContract.Model> contractModelProvider;

  private Provider<ThemeImmersionContract.View> contractViewProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private Provider<ThemeImmersionActivityPresenter> presenterProvider;

  public static ThemeImmersionComponentBuilder builder() {
    return new ThemeImmersionComponentBuilder();
  }

  /**
   * Assignment order follows the dependencies: configProvider, then the model, then the providers
   * based on the module, then the presenter. A factory created before its input is assigned would
   * capture null.
   */
  private void initialize(final ThemeImmersionComponentBuilder builder) {
    this.configProvider = new ConfigProvider(builder.appComponent);
    this.modelProvider =
        DoubleCheck.provider(ThemeImmersionActivityModel_Factory.create(configProvider));
    this.contractModelProvider =
        DoubleCheck.provider(
            ThemeImmersionFactory.create(builder.module, modelProvider));
    // The view comes from the module alone and does not depend on the AppComponent.
    this.contractViewProvider =
        DoubleCheck.provider(ThemeImmersionViewFactory.create(builder.module));
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.presenterProvider =
        DoubleCheck.provider(
            ThemeImmersionActivityPresenter_Factory.create(
                contractModelProvider, contractViewProvider, errorHandlerProvider));
  }

  private ThemeImmersionActivity injectThemeImmersionActivity(ThemeImmersionActivity instance) {
    // Repeated inject calls on one component reuse the presenter created by the first call.
    BaseActivity_MembersInjector.injectMPresenter(
        instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(ThemeImmersionActivity activity) {
    injectThemeImmersionActivity(activity);
  }

  private ThemeImmersionComponent(ThemeImmersionComponentBuilder builder) {
    initialize(builder);
  }

  public static final class ThemeImmersionComponentBuilder {
    private ThemeImmersionModule module;

    private AppComponent appComponent;

    private ThemeImmersionComponentBuilder() {}

    public ThemeImmersionActivityInjector build() {
      // Both setters already refuse null, so these checks only catch a setter that was never
      // called; the module is checked first.
      if (module == null) {
        throw new IllegalStateException(
            ThemeImmersionModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ThemeImmersionComponent(this);
    }

    /**
     * Throws NullPointerException immediately on null; calling again replaces the module.
     */
    public ThemeImmersionComponentBuilder setModule(ThemeImmersionModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public ThemeImmersionComponentBuilder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Repository manager adapter: it asks the AppComponent on each call without caching, and throws
   * if the result is null.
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
   * Error handler adapter with the same per-call lookup and null check; only the presenter factory
   * uses it.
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
