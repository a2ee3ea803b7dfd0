package app.injection;

import app.di.FunnyHomeFactory;
import app.di.FunnyHomeModule;
import app.di.ModuleBindingFactory;
import com.android.theme.xiu.app.funny.FunnyHomeFragment;
import com.android.theme.xiu.app.funny.FunnyHomeModel;
import com.android.theme.xiu.app.funny.FunnyHomePresenter;
import funny.home.di.FunnyHomeModelContract;
import funny.home.di.FunnyHomeModel_Factory;
import funny.home.di.FunnyHomePresenter_Factory;
import funny.home.di.FunnyHomeViewContract;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds the presenter for FunnyHomeFragment from a FunnyHomeModule and the app component.
 */
public final class DaggerFunnyHomeFragmentComponent implements FunnyHomeFragmentInjector {
  private ti.a_2<FunnyHomeModel> modelProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private ti.a_2<FunnyHomeModelContract> modelContractProvider;

  private ti.a_2<FunnyHomeViewContract> viewContractProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ti.a_2<FunnyHomePresenter> presenterProvider;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are assigned in dependency order. A factory called before its input field is set would
   * receive null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The wrapper is stored and passed to the model factory in one expression.
    this.modelProvider = si.a_2.b(FunnyHomeModel_Factory.create(repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent)));

    this.modelContractProvider = si.a_2.b(FunnyHomeFactory.create(builder.funnyHomeModule, modelProvider));

    // The view contract depends only on the module, not on the model.
    this.viewContractProvider = si.a_2.b(ModuleBindingFactory.create(builder.funnyHomeModule));

    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    this.presenterProvider = si.a_2.b(FunnyHomePresenter_Factory.create(modelContractProvider, viewContractProvider, rxErrorHandlerProvider));
  }

  /**
   * The presenter is fetched on each inject call.
   */
  private FunnyHomeFragment injectFunnyHomeFragment(FunnyHomeFragment instance) {
    com.jess.arms.base.c_2.a(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(FunnyHomeFragment fragment) {
    injectFunnyHomeFragment(fragment);
  }

  /**
   * Reachable only through build(), so both inputs are non-null here.
   */
  private DaggerFunnyHomeFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static final class Builder {
    private FunnyHomeModule funnyHomeModule;

    private jf.a_2 appComponent;

    private Builder() {
    }

    public Builder funnyHomeModule(FunnyHomeModule funnyHomeModule) {
      this.funnyHomeModule = si.d_2.a(funnyHomeModule);
      return this;
    }

    public Builder appComponent(jf.a_2 appComponent) {
      this.appComponent = si.d_2.a(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException for the first missing input, the module before the app
     * component.
     */
    public FunnyHomeFragmentInjector build() {
      if (funnyHomeModule == null) {
        throw new IllegalStateException(FunnyHomeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(jf.a_2.class.getCanonicalName() + " must be set");
      }
      return new DaggerFunnyHomeFragmentComponent(this);
    }
  }

  private static class RepositoryManagerProvider implements ti.a_2<lf.h_2> {
    private final jf.a_2 appComponent;

    RepositoryManagerProvider(jf.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Queries appComponent.h() on each call.
     */
    @Override
    public lf.h_2 get() {
      return si.d_2.b(appComponent.h(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements ti.a_2<RxErrorHandler> {
    private final jf.a_2 appComponent;

    RxErrorHandlerProvider(jf.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return si.d_2.b(appComponent.e(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
