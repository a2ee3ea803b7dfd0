/*
 * Assembles a MinePresenter for MineFragment. initialize links the three app-component adapters
 * into MineModel, passes that model and the MineModule to the MineModel2 provider, gets MineView
 * from the module, and gives those plus the RxErrorHandler to the presenter. The Builder must hold
 * both the module and the app component before build() creates the component. DoubleCheck-wrapped
 * providers create their value lazily and keep it, so a single component injects the same
 * presenter into each fragment it is given.
 */
package app.injection;

import android.app.Application;
import app.di.MineModel2Factory;
import app.di.MineModule;
import app.di.StateFactory;
import com.android.theme.xiu.app.mine.MineFragment;
import com.android.theme.xiu.app.mine.MineModel;
import com.android.theme.xiu.app.mine.MinePresenter;
import com.google.gson.Gson;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import mine.di.MineModel2;
import mine.di.MineModelFactory;
import mine.di.MineView;
import mine.di.MinePresenterFactory;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires the presenter for MineFragment from a MineModule and an app component. Its model needs
 * three app-component values, read through repositoryManager(), gson() and application(), so it has two more providers than the
 * other components.
 */
public final class MineFragmentComponent implements MineInjector {
  /**
   * Cached per component. MineModelFactory receives three providers for it, rather than only the
   * repository manager.
   */
  private Provider<MineModel> modelProvider;

  private Provider<MineModel2> repositoryProvider;

  private Provider<MineView> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  /**
   * Top of the provider chain. injectFragment is its only reader.
   */
  private Provider<MinePresenter> presenterProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * Together with applicationProvider, this feeds the model factory. Neither adapter is cached
   * here, so each get() reaches the app component.
   */
  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private MineFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The three adapters are created before the model provider because MineModelFactory.create
   * receives them. Likewise, each later line uses providers set above it, and reordering would
   * pass null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.modelProvider =
        DoubleCheck.provider(
            MineModelFactory.create(
                repositoryManagerProvider, gsonProvider, applicationProvider));
    // MineModel2 is built from the module and the cached MineModel, so the model provider must
    // already exist.
    this.repositoryProvider =
        DoubleCheck.provider(
            MineModel2Factory.create(builder.module, modelProvider));
    this.viewProvider =
        DoubleCheck.provider(StateFactory.create(builder.module));
    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(builder.appComponent);
    this.presenterProvider =
        DoubleCheck.provider(
            MinePresenterFactory.create(repositoryProvider, viewProvider, rxErrorHandlerProvider));
  }

  /**
   * The presenter goes in through BaseFragment_MembersInjector, as for the other fragment.
   * presenterProvider.get() is called on every inject.
   */
  private MineFragment injectFragment(MineFragment instance) {
    // The DoubleCheck wrapper makes the first inject create the presenter, and every later inject
    // on this component reuses it.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(MineFragment fragment) {
    injectFragment(fragment);
  }

  public static final class Builder {
    private MineModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * A missing module is reported before a missing app component, each as an
     * IllegalStateException naming its class.
     */
    public MineInjector build() {
      if (module == null) {
        throw new IllegalStateException(MineModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new MineFragmentComponent(this);
    }

    /**
     * Null is refused at once with NullPointerException. A later call overwrites the earlier
     * component.
     */
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Same null rule for the module. The setters can be chained in any order.
     */
    public Builder setModule(MineModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }

  /**
   * Caches nothing. Each get() reads repositoryManager().
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Each get() reads rxErrorHandler().
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Each get() asks the app component's gson() for the Gson instance.
   */
  private static class GsonProvider implements Provider<Gson> {
    /**
     * Final and set once by the constructor, so this adapter reads the same app component for its
     * whole life.
     */
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Each get() asks the app component's application() for the Application.
   */
  private static class ApplicationProvider implements Provider<Application> {
    /**
     * Final reference to the component whose application() each get() returns after a null check.
     */
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
