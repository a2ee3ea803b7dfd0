/*
 * Supplies FunnyHomeFragment with a FunnyHomePresenter. The builder requires a FunnyHomeModule and
 * an AppComponent. initialize links a repository-manager wrapper to FunnyHomeModel and passes that
 * model with the module to FunnyHomeFactory for the FunnyHomeModelContract. It then uses
 * ModuleBindingFactory with the module for the FunnyHomeViewContract and feeds both, plus the
 * error-handler wrapper, to the presenter factory. inject(...) reads the presenter and sets it via
 * BaseFragment_MembersInjector.
 */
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
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerFunnyHomeFragmentComponent implements FunnyHomeFragmentInjector {
  private Provider<FunnyHomeModel> modelProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<FunnyHomeModelContract> modelContractProvider;

  private Provider<FunnyHomeViewContract> viewContractProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<FunnyHomePresenter> presenterProvider;

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Runs first so that modelProvider is non-null when FunnyHomeFactory receives it on the next
    // line. The nested assignment also keeps the wrapper in repositoryManagerProvider.
    this.modelProvider = DoubleCheck.provider(FunnyHomeModel_Factory.create(repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent)));

    this.modelContractProvider = DoubleCheck.provider(FunnyHomeFactory.create(builder.funnyHomeModule, modelProvider));

    this.viewContractProvider = DoubleCheck.provider(ModuleBindingFactory.create(builder.funnyHomeModule));

    // Holds only the app-component reference. This wrapper is not put in DoubleCheck, so
    // appComponent.rxErrorHandler() is reached each time get() is called.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    this.presenterProvider = DoubleCheck.provider(FunnyHomePresenter_Factory.create(modelContractProvider, viewContractProvider, rxErrorHandlerProvider));
  }

  private FunnyHomeFragment injectFunnyHomeFragment(FunnyHomeFragment instance) {
    // presenterProvider is DoubleCheck-wrapped, so the first inject creates the presenter and
    // later injects through this component reuse it.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(FunnyHomeFragment fragment) {
    injectFunnyHomeFragment(fragment);
  }

  private DaggerFunnyHomeFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static final class Builder {
    private FunnyHomeModule funnyHomeModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Rejects null at once with NullPointerException, so build() sees a missing module only when
     * this setter was never called.
     */
    public Builder funnyHomeModule(FunnyHomeModule funnyHomeModule) {
      this.funnyHomeModule = Preconditions.checkNotNull(funnyHomeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException when a required input was never set, checking the module before
     * the app component.
     */
    public FunnyHomeFragmentInjector build() {
      if (funnyHomeModule == null) {
        throw new IllegalStateException(FunnyHomeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFunnyHomeFragmentComponent(this);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Queries appComponent.repositoryManager() on each call.
     */
    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      // Throws NullPointerException with the fixed message when appComponent.rxErrorHandler()
      // returns null.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
