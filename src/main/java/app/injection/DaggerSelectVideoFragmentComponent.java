/*
 * Gives SelectVideoFragment a SelectVideoPresenter built from a SelectVideoModule and an
 * AppComponent, and exposes itself as a SelectVideoFragmentInjector. The Builder stores both
 * inputs, and build throws if either was never set, after which the constructor calls initialize.
 * That method connects providers so that the repository manager feeds SelectVideoModel, the module
 * produces the VideoSelectModelContract and VideoSelectView, and those plus the RxErrorHandler
 * make the presenter. All providers except the AppComponent adapters are memoized by DoubleCheck,
 * giving one instance of each per component.
 */
package app.injection;

import app.di.SelectVideoModelProvidesFactory;
import app.di.SelectVideoModule;
import app.di.SelectVideoProvidesFactory;
import com.android.theme.xiu.app.localfile.videoselect.SelectVideoFragment;
import com.android.theme.xiu.app.localfile.videoselect.SelectVideoModel;
import com.android.theme.xiu.app.localfile.videoselect.SelectVideoPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import videoselect.SelectVideoModelFactory;
import videoselect.SelectVideoPresenterFactory;
import videoselect.VideoSelectModelContract;
import videoselect.VideoSelectView;

public final class DaggerSelectVideoFragmentComponent implements SelectVideoFragmentInjector {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<SelectVideoModel> modelProvider;

  private Provider<VideoSelectModelContract> contractModelProvider;

  private Provider<VideoSelectView> contractViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  /**
   * One presenter per component instance; every injected fragment gets this same object.
   */
  private Provider<SelectVideoPresenter> presenterProvider;

  private DaggerSelectVideoFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order follows dependencies: a factory given a field not yet assigned would capture
   * null.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    // Memoized, so the repository manager is fetched only when the model is first built.
    this.modelProvider =
        DoubleCheck.provider(SelectVideoModelFactory.create(repositoryManagerProvider));
    // The module factory combines the module with the cached SelectVideoModel provider to yield
    // the contract-typed model.
    this.contractModelProvider =
        DoubleCheck.provider(SelectVideoModelProvidesFactory.create(builder.module, modelProvider));
    this.contractViewProvider =
        DoubleCheck.provider(SelectVideoProvidesFactory.create(builder.module));
    // Plain adapter without caching; each get re-reads the AppComponent.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.presenterProvider =
        DoubleCheck.provider(
            SelectVideoPresenterFactory.create(
                contractModelProvider, contractViewProvider, rxErrorHandlerProvider));
  }

  private SelectVideoFragment injectFragment(SelectVideoFragment instance) {
    // The presenter and its dependencies are created lazily, here, on the first injection only.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(SelectVideoFragment fragment) {
    injectFragment(fragment);
  }

  public static final class Builder {
    private SelectVideoModule module;

    private AppComponent appComponent;

    private Builder() {}

    public Builder module(SelectVideoModule module) {
      // A null module throws immediately; a later call overwrites an earlier one.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The return type is the injector interface, not this class, so callers see only inject. The
     * module is checked first.
     */
    public SelectVideoFragmentInjector build() {
      if (module == null) {
        throw new IllegalStateException(SelectVideoModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSelectVideoFragmentComponent(this);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Throws NullPointerException with this message if the AppComponent returns null for the
      // repository manager.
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
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
