package app.injection;

import app.di.AlvaZoModule;
import app.di.AlvaZoModelProvidesFactory;
import app.di.AlvaZoServiceFactory;
import com.android.theme.xiu.app.special.home.AlvaZoFragment;
import com.android.theme.xiu.app.special.home.AlvaZoModel;
import com.android.theme.xiu.app.special.home.AlvaZoPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.integration.IRepositoryManager;
import alvazo.AlvaZoModelFactory;
import alvazo.AlvaZoPresenterFactory;
import alvazo.AlvaZoService;
import alvazo.AlvaZoView;

/**
 * Gives AlvaZoFragment its presenter, built from the AppComponent and a AlvaZoModule.
 * Each component instance keeps its own cached model, repository, service and presenter.
 */
public final class AlvaZoComponent implements AlvaZoInjector {
  private Provider<AlvaZoModel> modelProvider;

  private Provider<AlvaZoService> repositoryProvider;

  private Provider<AlvaZoView> serviceProvider;

  private AppManagerProvider appProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private Provider<AlvaZoPresenter> presenterProvider;

  private AlvaZoComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers must exist before the factories that take them, because a factory captures the
   * reference it receives. Keep this order when adding dependencies.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appProvider = new AppManagerProvider(builder.appComponent);
    this.modelProvider = DoubleCheck.provider(AlvaZoModelFactory.create(appProvider));
    // The module turns the cached model into the AlvaZoService the presenter uses as its
    // repository.
    this.repositoryProvider =
        DoubleCheck.provider(
            AlvaZoModelProvidesFactory.create(builder.alvaZoModule, modelProvider));
    this.serviceProvider =
        DoubleCheck.provider(AlvaZoServiceFactory.create(builder.alvaZoModule));
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.presenterProvider =
        DoubleCheck.provider(
            AlvaZoPresenterFactory.create(
                repositoryProvider, serviceProvider, errorHandlerProvider));
  }

  private AlvaZoFragment injectFragment(AlvaZoFragment instance) {
    // Cached by DoubleCheck, so injecting twice through one component yields the same presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(AlvaZoFragment homeFragment) {
    injectFragment(homeFragment);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private AlvaZoModule alvaZoModule;

    private Builder() {}
    
    public AlvaZoInjector build() {
      // The module check runs first; with neither value set, the exception names
      // app.di.AlvaZoModule.
      if (alvaZoModule == null) {
        throw new IllegalStateException(AlvaZoModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new AlvaZoComponent(this);
    }

    /**
     * Null fails here rather than at build(); a repeated call replaces the stored value.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder alvaZoModule(AlvaZoModule alvaZoModule) {
      this.alvaZoModule = Preconditions.checkNotNull(alvaZoModule);
      return this;
    }
  }

  /**
   * Queries the AppComponent on every get(). A null result throws NullPointerException the first
   * time the model is created.
   */
  private static class AppManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.getRepositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same lazy lookup for the error handler; null is rejected with the message below.
   */
  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.getRxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
