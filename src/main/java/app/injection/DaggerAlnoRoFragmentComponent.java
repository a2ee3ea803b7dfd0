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

/**
 * Builds the presenter for AlnoRoFragment from a AlnoRoModule and the app
 * component.
 */
public final class DaggerAlnoRoFragmentComponent implements AlnoRoInjector {
  private ti.a_2<AlnoRoModel> modelProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private ti.a_2<AlnoRoRepository> repositoryProvider;

  private ti.a_2<AlnoRoView> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ti.a_2<AlnoRoPresenter> presenterProvider;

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
    this.modelProvider = si.a_2.b(AlnoRoModelFactory.create(repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent)));

    // The repository provider is derived from the module and the model provider, so modelProvider
    // must already be set.
    this.repositoryProvider = si.a_2.b(AlnoRoProvideFactory.create(builder.alnoRoModule, modelProvider));

    this.viewProvider = si.a_2.b(AlnoRoServiceFactory.create(builder.alnoRoModule));

    // Creating this wrapper does not call appComponent.e().
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    this.presenterProvider = si.a_2.b(AlnoRoPresenterFactory.create(repositoryProvider, viewProvider, rxErrorHandlerProvider));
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

    private jf.a_2 appComponent;

    private Builder() {
    }

    public Builder alnoRoModule(AlnoRoModule alnoRoModule) {
      this.alnoRoModule = si.d_2.a(alnoRoModule);
      return this;
    }

    public Builder appComponent(jf.a_2 appComponent) {
      this.appComponent = si.d_2.a(appComponent);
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
        throw new IllegalStateException(jf.a_2.class.getCanonicalName() + " must be set");
      }
      return new DaggerAlnoRoFragmentComponent(this);
    }
  }

  private static class RepositoryManagerProvider implements ti.a_2<lf.h_2> {
    private final jf.a_2 appComponent;

    RepositoryManagerProvider(jf.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Calls appComponent.h() every time.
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
