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

/**
 * Injects a SelectPetActivity with a presenter built from a SelectPetModule and the app component.
 * The model needs configuration, a Gson and the Application.
 */
public final class SelectPetComponent implements SelectPetInjector {
  private ConfigurationProvider configurationProvider;

  private GsonProvider gsonProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ApplicationProvider application;

  private ti.a_2<SelectPetActivityModel> selectPetActivityModelProvider;

  private ti.a_2<SelectPetApi> provideSelectPetModelProvider;

  private ti.a_2<SelectPetView> provideSelectPetViewProvider;

  private ti.a_2<SelectPetActivityPresenter> selectPetActivityPresenterProvider;

  private SelectPetComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The configuration, Gson and Application providers must exist before the model factory reads
   * them. The model must exist before the module wraps it, and the error handler must exist before
   * the presenter.
   */
  private void initialize(final Builder builder) {
    this.configurationProvider = new ConfigurationProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.application = new ApplicationProvider(builder.appComponent);
    this.selectPetActivityModelProvider = si.a_2.b(SelectPetActivityModel_Factory.create(configurationProvider, gsonProvider, application));
    // Built by SelectPetPresenterFactory from the module and the activity model provider. The
    // result is typed as SelectPetApi and used as the presenter's model.
    this.provideSelectPetModelProvider = si.a_2.b(SelectPetPresenterFactory.create(builder.selectPetModule, selectPetActivityModelProvider));
    // The view comes from the module alone.
    this.provideSelectPetViewProvider = si.a_2.b(SelectPetViewFactory.create(builder.selectPetModule));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.selectPetActivityPresenterProvider = si.a_2.b(SelectPetActivityPresenter_Factory.create(provideSelectPetModelProvider, provideSelectPetViewProvider, rxErrorHandlerProvider));
  }

  /**
   * The presenter is fetched each time an activity is injected.
   */
  private SelectPetActivity injectSelectPetActivity(SelectPetActivity instance) {
    com.jess.arms.base.b_2.a(instance, selectPetActivityPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(SelectPetActivity activity) {
    injectSelectPetActivity(activity);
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

  private static class GsonProvider implements ti.a_2<Gson> {
    private final jf.a_2 appComponent;

    /**
     * Keeps the app component, and d() is called on every get().
     */
    GsonProvider(jf.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    @SuppressWarnings("NullableProblems")
    public Gson get() {
      return si.d_2.b(appComponent.d(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements ti.a_2<Application> {
    private final jf.a_2 appComponent;

    /**
     * Keeps the app component, and c() is called on every get().
     */
    ApplicationProvider(jf.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    @SuppressWarnings("NullableProblems")
    public Application get() {
      return si.d_2.b(appComponent.c(), "Cannot return null from a non-@Nullable component method");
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
    private SelectPetModule selectPetModule;

    private jf.a_2 appComponent;

    private Builder() {
    }

    public Builder selectPetModule(SelectPetModule selectPetModule) {
      this.selectPetModule = si.d_2.a(selectPetModule);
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
    public SelectPetInjector build() {
      if (selectPetModule == null) {
        throw new IllegalStateException(SelectPetModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(jf.a_2.class.getCanonicalName() + " must be set");
      }
      return new SelectPetComponent(this);
    }
  }
}
