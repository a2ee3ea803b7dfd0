/*
 * Assembles the graph that gives MouldFragment its presenter. Builder collects a MouldModule and
 * the app component, build checks both, and the constructor runs initialize. initialize chains a
 * repository-manager lookup into a cached MouldModel, passes that model through the module to get
 * the model contract, gets the view contract from the module, and combines both with the error
 * handler into a cached presenter. inject hands that presenter to the base fragment's members
 * injector, so one component instance always injects the same presenter.
 */
package app.injection;

import app.di.MouldFactory;
import app.di.MouldModule;
import app.di.MouldRepositoryFactory;
import contract.MouldModelContract;
import app.mould.MouldModel_Factory;
import app.mould.MouldPresenter_Factory;
import contract.MouldViewContract;
import com.android.theme.xiu.app.create.mould.MouldFragment;
import com.android.theme.xiu.app.create.mould.MouldModel;
import com.android.theme.xiu.app.create.mould.MouldPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MouldComponent implements MouldFragmentComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * The concrete model, cached by DoubleCheck; it is only consumed through the module-backed
   * contract provider below.
   */
  private Provider<MouldModel> mouldModelProvider;

  /**
   * The first get asks the module, through MouldFactory, for a contract built from the cached
   * model; later gets return that same contract.
   */
  private Provider<MouldModelContract> provideModelProvider;

  /**
   * Comes from the module alone through MouldRepositoryFactory, and is cached after the first get.
   */
  private Provider<MouldViewContract> provideViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<MouldPresenter> mouldPresenterProvider;

  /**
   * Every call returns a fresh builder, and each built component has its own caches.
   */
  public static Builder builder() {
    return new Builder();
  }

  // Builds the scoped providers of this graph in dependency order.
  private void initialize(Builder builder) {
    repositoryManagerProvider = new RepositoryManagerProvider(Builder.appComponentOf(builder));
    // Must be created before the contract provider on the next line, which takes it as input.
    mouldModelProvider = DoubleCheck.provider(MouldModel_Factory.create(repositoryManagerProvider));
    provideModelProvider = DoubleCheck.provider(MouldFactory.create(Builder.mouldModuleOf(builder), mouldModelProvider));
    provideViewProvider = DoubleCheck.provider(MouldRepositoryFactory.create(Builder.mouldModuleOf(builder)));
    rxErrorHandlerProvider = new RxErrorHandlerProvider(Builder.appComponentOf(builder));
    // The presenter depends on both cached contract providers and on an error handler that is
    // looked up again on each get.
    mouldPresenterProvider = DoubleCheck.provider(MouldPresenter_Factory.create(provideModelProvider, provideViewProvider, rxErrorHandlerProvider));
  }

  private MouldFragment injectMouldFragment(MouldFragment fragment) {
    // The first call creates the chain model, contract, view contract, presenter; later calls on
    // this component reuse the cached presenter.
    BaseFragment_MembersInjector.injectMPresenter(fragment, mouldPresenterProvider.get());
    return fragment;
  }

  @Override
  public void inject(MouldFragment fragment) {
    injectMouldFragment(fragment);
  }

  /**
   * Private, so construction happens only after build has checked both inputs.
   */
  private MouldComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Wraps the app component's rxErrorHandler() as a provider. It asks the component again on each get rather
   * than keeping the first result.
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      // A null from the app component throws NullPointerException with this message.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern as above, but for repositoryManager(), fetched on every get.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Same null rule: a null repository manager throws here, when the model is first created.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Both fields stay null until their setters run; build refuses to continue while either is null.
   */
  public static final class Builder {
    private MouldModule mouldModule;

    private AppComponent appComponent;

    static AppComponent appComponentOf(Builder builder) {
      return builder.appComponent;
    }

    static MouldModule mouldModuleOf(Builder builder) {
      return builder.mouldModule;
    }

    /**
     * Null throws NullPointerException at once, so build's IllegalStateException only means the
     * setter was skipped.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public MouldFragmentComponent build() {
      // The module is checked before the app component, so with neither set the message names
      // MouldModule.
      if(mouldModule == null) {
        throw new IllegalStateException(MouldModule.class.getCanonicalName() + " must be set");
      }

      if(appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }

      return new MouldComponent(this);
    }

    /**
     * Same null rule as appComponent; the module feeds both the model-contract and view-contract
     * providers.
     */
    public Builder mouldModule(MouldModule mouldModule) {
      this.mouldModule = Preconditions.checkNotNull(mouldModule);
      return this;
    }

    /**
     * Private, so builders come only from MouldComponent.builder().
     */
    private Builder() {}
  }
}
