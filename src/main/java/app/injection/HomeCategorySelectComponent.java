/*
 * Wires the category-selection activity to its presenter. Builder takes a HomeCategorySelectModule
 * and an AppComponent. initialize() feeds the AppComponent's repository manager into
 * HomeCategorySelectModel and passes that model with the module to get the HomeCategoryApi. It
 * takes the HomeCategoryView from the module alone and combines api, view and the AppComponent's
 * RxErrorHandler into the presenter. inject() pulls the presenter from its DoubleCheck provider
 * and stores it on the activity, so every activity injected by one component gets the same
 * presenter.
 */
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
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HomeCategorySelectComponent implements HomeCategorySelectInjector {
  /**
   * Not cached, so each get() reads the repository manager from the AppComponent again.
   */
  private ConfigurationProvider configurationProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<HomeCategorySelectModel> homeCategorySelectModelProvider;

  /**
   * Holds the HomeCategoryApi built from the module and the cached model, despite the field name.
   */
  private Provider<HomeCategoryApi> provideHomeCategorySelectModelProvider;

  /**
   * Built from the module only; no AppComponent value reaches the view.
   */
  private Provider<HomeCategoryView> provideHomeCategorySelectProvider;

  private Provider<HomeCategorySelectPresenter> homeCategorySelectPresenterProvider;

  /**
   * Private, so a component exists only after Builder.build() has checked both inputs.
   */
  private HomeCategorySelectComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order is required: the model provider must exist before the api provider that reads it, and
   * all three inputs before the presenter provider.
   */
  private void initialize(final Builder builder) {
    this.configurationProvider = new ConfigurationProvider(builder.appComponent);
    this.homeCategorySelectModelProvider = DoubleCheck.provider(HomeCategorySelectModelFactory.create(configurationProvider));
    this.provideHomeCategorySelectModelProvider = DoubleCheck.provider(HomeCategorySelectModelProvidesFactory.create(builder.homeCategorySelectModule, homeCategorySelectModelProvider));
    this.provideHomeCategorySelectProvider = DoubleCheck.provider(HomeCategorySelectProvidesFactory.create(builder.homeCategorySelectModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    // The presenter is cached by DoubleCheck, so the first get() creates it and later calls return
    // that object for the life of this component.
    this.homeCategorySelectPresenterProvider = DoubleCheck.provider(HomeCategorySelectPresenterFactory.create(provideHomeCategorySelectModelProvider, provideHomeCategorySelectProvider, rxErrorHandlerProvider));
  }

  private HomeCategorySelectActivity injectHomeCategorySelectActivity(HomeCategorySelectActivity instance) {
    // Passes the presenter to the activity through BaseActivity_MembersInjector; the activity
    // holds no reference to the component itself.
    BaseActivity_MembersInjector.injectMPresenter(instance, homeCategorySelectPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(HomeCategorySelectActivity activity) {
    injectHomeCategorySelectActivity(activity);
  }

  /**
   * Left without DoubleCheck, so any get() from the presenter factory asks the AppComponent for
   * its handler anew.
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    /**
     * Only stores the app component; rxErrorHandler() is called on each get().
     */
    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    @SuppressWarnings("NullableProblems")
    public RxErrorHandler get() {
      // A null from rxErrorHandler() becomes a NullPointerException carrying the given message.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ConfigurationProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    ConfigurationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    @SuppressWarnings("NullableProblems")
    public IRepositoryManager get() {
      // Throws NullPointerException with this message when the AppComponent returns no repository
      // manager.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects both inputs; setters reject null straight away with NullPointerException, and a
   * repeated call keeps the last value.
   */
  public static final class Builder {
    private HomeCategorySelectModule homeCategorySelectModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder homeCategorySelectModule(HomeCategorySelectModule homeCategorySelectModule) {
      this.homeCategorySelectModule = Preconditions.checkNotNull(homeCategorySelectModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public HomeCategorySelectInjector build() {
      // The module is checked first, so if both are missing the IllegalStateException names
      // HomeCategorySelectModule.
      if (homeCategorySelectModule == null) {
        throw new IllegalStateException(HomeCategorySelectModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new HomeCategorySelectComponent(this);
    }
  }
}
