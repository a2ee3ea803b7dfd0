package app.injection;

import app.category.select.HomeCategorySelectModelFactory;
import app.category.select.HomeCategorySelectPresenterFactory;
import app.category.select.HomeCategoryApi;
import app.category.select.HomeCategoryView;
import app.di.HomeCategorySelectModelProvidesFactory;
import app.di.HomeCategorySelectModule;
import app.di.HomeCategorySelectProvidesFactory;
import com.android.theme.xiu.app.account.personal.splash.HomeCategorySelectActivity;
import com.android.theme.xiu.app.account.personal.splash.HomeCategorySelectModel;
import com.android.theme.xiu.app.account.personal.splash.HomeCategorySelectPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Injects a HomeCategorySelectActivity with a presenter built from a HomeCategorySelectModule and
 * the app component. The result is exposed as HomeCategorySelectInjector.
 */
public final class HomeCategorySelectComponent implements HomeCategorySelectInjector {
  private ConfigurationProvider configurationProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ti.a_2<HomeCategorySelectModel> homeCategorySelectModelProvider;

  private ti.a_2<HomeCategoryApi> provideHomeCategorySelectModelProvider;

  private ti.a_2<HomeCategoryView> provideHomeCategorySelectProvider;

  private ti.a_2<HomeCategorySelectPresenter> homeCategorySelectPresenterProvider;

  private HomeCategorySelectComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Dependencies are assigned before their consumers. The model comes first, then the module's API
   * and view, then the error handler, and the presenter last. Moving a line earlier would pass a
   * null field.
   */
  private void initialize(final Builder builder) {
    this.configurationProvider = new ConfigurationProvider(builder.appComponent);
    this.homeCategorySelectModelProvider = si.a_2.b(HomeCategorySelectModelFactory.create(configurationProvider));
    // The concrete HomeCategorySelectModel reaches the presenter only as HomeCategoryApi, through
    // the module.
    this.provideHomeCategorySelectModelProvider = si.a_2.b(HomeCategorySelectModelProvidesFactory.create(builder.homeCategorySelectModule, homeCategorySelectModelProvider));
    // The view comes from the module alone and does not use the app component.
    this.provideHomeCategorySelectProvider = si.a_2.b(HomeCategorySelectProvidesFactory.create(builder.homeCategorySelectModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.homeCategorySelectPresenterProvider = si.a_2.b(HomeCategorySelectPresenterFactory.create(provideHomeCategorySelectModelProvider, provideHomeCategorySelectProvider, rxErrorHandlerProvider));
  }

  /**
   * The presenter is fetched at injection time and set on the activity.
   */
  private HomeCategorySelectActivity injectHomeCategorySelectActivity(HomeCategorySelectActivity instance) {
    com.jess.arms.base.b_2.a(instance, homeCategorySelectPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(HomeCategorySelectActivity activity) {
    injectHomeCategorySelectActivity(activity);
  }

  private static class RxErrorHandlerProvider implements ti.a_2<RxErrorHandler> {
    private final jf.a_2 appComponent;

    /**
     * Only stores the app component; e() is called on each get().
     */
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
    private HomeCategorySelectModule homeCategorySelectModule;

    private jf.a_2 appComponent;

    private Builder() {
    }

    public Builder homeCategorySelectModule(HomeCategorySelectModule homeCategorySelectModule) {
      this.homeCategorySelectModule = si.d_2.a(homeCategorySelectModule);
      return this;
    }

    public Builder appComponent(jf.a_2 appComponent) {
      this.appComponent = si.d_2.a(appComponent);
      return this;
    }

    /**
     * The module is checked before the app component, so if neither is set the message names
     * HomeCategorySelectModule.
     */
    public HomeCategorySelectInjector build() {
      if (homeCategorySelectModule == null) {
        throw new IllegalStateException(HomeCategorySelectModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(jf.a_2.class.getCanonicalName() + " must be set");
      }
      return new HomeCategorySelectComponent(this);
    }
  }
}
