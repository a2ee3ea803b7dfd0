package app.injection;

import app.di.AlnoRoModule;
import app.di.AlnoRoProvideFactory;
import app.di.AlnoRoServiceFactory;
import com.android.theme.xiu.app.wallpaper.special.AlnoRoFragment;
import com.android.theme.xiu.app.wallpaper.special.AlnoRoModel;
import com.android.theme.xiu.app.wallpaper.special.AlnoRoPresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import alnoro.AlnoRoModelFactory;
import alnoro.AlnoRoPresenterFactory;
import alnoro.AlnoRoRepository;
import alnoro.AlnoRoView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds the presenter for AlnoRoFragment from a AlnoRoModule and the app
 * component.
 */
public final class DaggerAlnoRoFragmentComponent implements AlnoRoInjector {
  private Provider<AlnoRoModel> modelProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<AlnoRoRepository> repositoryProvider;

  private Provider<AlnoRoView> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<AlnoRoPresenter> presenterProvider;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Dependency order. Every factory captures the provider fields at call time, so a provider must
   * be set before the factory that takes it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The repository wrapper is assigned to its field inside the argument list.
    this.modelProvider = DoubleCheck.provider(AlnoRoModelFactory.create(repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent)));

    // The repository provider is derived from the module and the model provider, so modelProvider
    // must already be set.
    this.repositoryProvider = DoubleCheck.provider(AlnoRoProvideFactory.create(builder.alnoRoModule, modelProvider));

    this.viewProvider = DoubleCheck.provider(AlnoRoServiceFactory.create(builder.alnoRoModule));

    // Creating this wrapper does not call appComponent.e().
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    this.presenterProvider = DoubleCheck.provider(AlnoRoPresenterFactory.create(repositoryProvider, viewProvider, rxErrorHandlerProvider));
  }

  /**
   * The presenter is obtained when inject runs, not when the component is built.
   */
  private AlnoRoFragment injectAlnoRoFragment(AlnoRoFragment instance) {
    com.jess.arms.base.c_2.a(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(AlnoRoFragment fragment) {
    injectAlnoRoFragment(fragment);
  }

  private DaggerAlnoRoFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static final class Builder {
    private AlnoRoModule alnoRoModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder alnoRoModule(AlnoRoModule alnoRoModule) {
      this.alnoRoModule = Preconditions.checkNotNull(alnoRoModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if the module or the app component was never set. The module is
     * checked first.
     */
    public AlnoRoInjector build() {
      if (alnoRoModule == null) {
        throw new IllegalStateException(
            AlnoRoModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAlnoRoFragmentComponent(this);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Calls appComponent.h() every time.
     */
    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.h(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.e(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
