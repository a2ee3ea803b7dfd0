/*
 * Wires the pet-selection activity to its presenter. Builder takes a SelectPetModule and an
 * AppComponent. initialize() turns the AppComponent's repository manager, Gson and Application
 * into providers and feeds them into a cached SelectPetActivityModel. The module turns that model
 * into a SelectPetApi and also supplies the SelectPetView. Api, view and the AppComponent's
 * RxErrorHandler then form a cached presenter, which inject() stores on the activity. Every
 * activity injected through one component therefore shares that presenter.
 */
package app.injection;

import android.app.Application;

import app.di.SelectPetModule;
import app.di.SelectPetPresenterFactory;
import app.di.SelectPetViewFactory;
import com.android.theme.xiu.app.pet.SelectPetActivity;
import com.android.theme.xiu.app.pet.SelectPetActivityModel;
import com.android.theme.xiu.app.pet.SelectPetActivityPresenter;
import com.google.gson.Gson;
import selectpet.SelectPetActivityModel_Factory;
import selectpet.SelectPetActivityPresenter_Factory;
import selectpet.SelectPetApi;
import selectpet.SelectPetView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SelectPetComponent implements SelectPetInjector {
  /**
   * Not cached, so the AppComponent is asked for the repository manager on every get().
   */
  private ConfigurationProvider configurationProvider;

  private GsonProvider gsonProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  /**
   * Adapter over AppComponent.application(); named application, though it holds a provider, not
   * the application.
   */
  private ApplicationProvider application;

  private Provider<SelectPetActivityModel> selectPetActivityModelProvider;

  /**
   * Holds the SelectPetApi provider, filled by SelectPetPresenterFactory despite that name.
   */
  private Provider<SelectPetApi> provideSelectPetModelProvider;

  private Provider<SelectPetView> provideSelectPetViewProvider;

  private Provider<SelectPetActivityPresenter> selectPetActivityPresenterProvider;

  /**
   * Private, so construction happens only through Builder.build() once both inputs are present.
   */
  private SelectPetComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Steps run in dependency order: the three AppComponent adapters first, then the model that
   * reads them, then the api and view, and last the presenter that reads those.
   */
  private void initialize(final Builder builder) {
    this.configurationProvider = new ConfigurationProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.application = new ApplicationProvider(builder.appComponent);
    // DoubleCheck keeps one model per component, however often the api provider asks for it.
    this.selectPetActivityModelProvider = DoubleCheck.provider(SelectPetActivityModel_Factory.create(configurationProvider, gsonProvider, application));
    this.provideSelectPetModelProvider = DoubleCheck.provider(SelectPetPresenterFactory.create(builder.selectPetModule, selectPetActivityModelProvider));
    // Takes only the module, so the view does not depend on anything from the AppComponent.
    this.provideSelectPetViewProvider = DoubleCheck.provider(SelectPetViewFactory.create(builder.selectPetModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    // The error handler provider goes in unwrapped; only the presenter around it is cached.
    this.selectPetActivityPresenterProvider = DoubleCheck.provider(SelectPetActivityPresenter_Factory.create(provideSelectPetModelProvider, provideSelectPetViewProvider, rxErrorHandlerProvider));
  }

  private SelectPetActivity injectSelectPetActivity(SelectPetActivity instance) {
    // The presenter comes from a DoubleCheck provider, so a second activity injected through this
    // component receives the same object as the first.
    BaseActivity_MembersInjector.injectMPresenter(instance, selectPetActivityPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(SelectPetActivity activity) {
    injectSelectPetActivity(activity);
  }

  /**
   * No caching here; any get() goes back to rxErrorHandler() on the AppComponent.
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    @SuppressWarnings("NullableProblems")
    public RxErrorHandler get() {
      // A null from the AppComponent is turned into a NullPointerException with this message, not
      // passed on.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    /**
     * Keeps the app component, and gson() is called on every get().
     */
    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    @SuppressWarnings("NullableProblems")
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    /**
     * Keeps the app component, and application() is called on every get().
     */
    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    @SuppressWarnings("NullableProblems")
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts repositoryManager() to a Provider; get() throws NullPointerException with the message
   * if it returns null.
   */
  private static class ConfigurationProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    ConfigurationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    @SuppressWarnings("NullableProblems")
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Setters throw NullPointerException on null right away; a repeated call replaces the stored
   * value.
   */
  public static final class Builder {
    private SelectPetModule selectPetModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder selectPetModule(SelectPetModule selectPetModule) {
      this.selectPetModule = Preconditions.checkNotNull(selectPetModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException for a missing input, checking the module first, so with both
     * unset the message names SelectPetModule.
     */
    public SelectPetInjector build() {
      if (selectPetModule == null) {
        throw new IllegalStateException(SelectPetModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new SelectPetComponent(this);
    }
  }
}
