/*
 * Wires a CpWallpaperHomePresenter into a CpWallpaperHomeFragment. The builder collects a
 * CpWallpaperHomeModule and an AppComponent. The private constructor runs initialize once, which
 * chains the providers: the repository manager feeds the model, the model feeds the model
 * contract, the module gives the view contract, and these join with the error handler into the
 * presenter. inject(...) reads the presenter and stores it through BaseFragment_MembersInjector.
 * Every provider except the two app-component wrappers is wrapped in DoubleCheck, so each of those
 * objects is built on its first get() and reused for the life of this component instance.
 */
package app.injection;

import app.di.CpWallpaperHomeModule;
import app.di.CpWallpaperHomeModelProvidesFactory;
import app.di.CpWallpaperHomeProvidesFactory;
import com.android.theme.xiu.app.wallpaper.cp.home.CpWallpaperHomeFragment;
import com.android.theme.xiu.app.wallpaper.cp.home.CpWallpaperHomeModel;
import com.android.theme.xiu.app.wallpaper.cp.home.CpWallpaperHomePresenter;
import cpcontract.CpWallpaperHomeModelContract;
import cpcontract.CpWallpaperHomeViewContract;
import cpcontract.CpWallpaperHomeModel_Factory;
import cpcontract.CpWallpaperHomePresenter_Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerCpWallpaperHomeFragmentComponent implements CpWallpaperHomeInjector {
  private Provider<CpWallpaperHomeModel> modelProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<CpWallpaperHomeModelContract> modelContractProvider;

  private Provider<CpWallpaperHomeViewContract> viewContractProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<CpWallpaperHomePresenter> presenterProvider;

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The assignment inside the argument stores the repository-manager wrapper in its field and
    // passes that same object to the model factory. This statement must run first, because the
    // later lines read modelProvider; a field read before it is assigned is still null and would
    // be handed to the next factory as null.
    this.modelProvider = DoubleCheck.provider(CpWallpaperHomeModel_Factory.create(repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent)));

    this.modelContractProvider = DoubleCheck.provider(CpWallpaperHomeModelProvidesFactory.create(builder.cpWallpaperHomeModule, modelProvider));

    this.viewContractProvider = DoubleCheck.provider(CpWallpaperHomeProvidesFactory.create(builder.cpWallpaperHomeModule));

    // Only the wrapper is created here. appComponent.rxErrorHandler() is not called until the presenter needs
    // the handler.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    // Built last because it takes the three providers above as arguments. Through DoubleCheck, the
    // presenter is created on the first get() and the same instance is returned afterwards.
    this.presenterProvider = DoubleCheck.provider(CpWallpaperHomePresenter_Factory.create(modelContractProvider, viewContractProvider, rxErrorHandlerProvider));
  }

  private CpWallpaperHomeFragment injectCpWallpaperHomeFragment(CpWallpaperHomeFragment instance) {
    // presenterProvider caches, so injecting two fragments with one component gives both the same
    // presenter; a separate presenter needs a separate component.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(CpWallpaperHomeFragment fragment) {
    injectCpWallpaperHomeFragment(fragment);
  }

  private DaggerCpWallpaperHomeFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static final class Builder {
    private CpWallpaperHomeModule cpWallpaperHomeModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder cpWallpaperHomeModule(CpWallpaperHomeModule cpWallpaperHomeModule) {
      this.cpWallpaperHomeModule = Preconditions.checkNotNull(cpWallpaperHomeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Checks the module before the app component, so with neither set the exception names
     * CpWallpaperHomeModule. A null passed to a setter fails earlier, with a NullPointerException
     * from checkNotNull.
     */
    public CpWallpaperHomeInjector build() {
      if (cpWallpaperHomeModule == null) {
        throw new IllegalStateException(
            CpWallpaperHomeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCpWallpaperHomeFragmentComponent(this);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Queries appComponent.repositoryManager() on each call. Nothing is stored here.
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
      // Not memoized: each get() calls appComponent.rxErrorHandler() again and throws
      // NullPointerException with the given message if it returns null.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
