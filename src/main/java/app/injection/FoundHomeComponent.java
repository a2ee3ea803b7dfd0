/*
 * Builds and injects the presenter for a FoundHomeFragment. A Builder takes an AppComponent and a
 * FoundHomeModule. In initialize, the repository manager yields a FoundHomeModel, and the module
 * converts it into a FoundHomeApi and provides a FoundHomeView. Those two plus the app's
 * RxErrorHandler construct a FoundHomePresenter, which inject pulls and stores on the fragment.
 */
package app.injection;

import app.di.FoundHomeModule;
import app.di.FoundHomeProvideFactory;
import app.di.FoundHomeServiceFactory;
import app.foundhome.FoundHomeApi;
import app.foundhome.FoundHomeModel_Factory;
import app.foundhome.FoundHomePresenter_Factory;
import app.foundhome.FoundHomeView;
import com.android.theme.xiu.app.found.FoundHomeFragment;
import com.android.theme.xiu.app.found.FoundHomeModel;
import com.android.theme.xiu.app.found.FoundHomePresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.integration.IRepositoryManager;

public final class FoundHomeComponent implements FoundHomeFragmentInjector {
  private Provider<FoundHomeModel> modelProvider;

  private Provider<FoundHomeApi> repositoryProvider;

  private Provider<FoundHomeView> serviceProvider;

  private AppManagerProvider appProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private Provider<FoundHomePresenter> presenterProvider;

  private FoundHomeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Steps follow dependency order: appProvider precedes modelProvider, which precedes
   * repositoryProvider, and all three come before presenterProvider, because each factory captures
   * the provider references handed to it when created.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appProvider = new AppManagerProvider(builder.appComponent);
    // Wrapped in DoubleCheck, so the first get() builds the model and later calls return that same
    // object.
    this.modelProvider = DoubleCheck.provider(FoundHomeModel_Factory.create(appProvider));
    this.repositoryProvider =
        DoubleCheck.provider(
            FoundHomeProvideFactory.create(builder.foundHomeModule, modelProvider));
    this.serviceProvider =
        DoubleCheck.provider(FoundHomeServiceFactory.create(builder.foundHomeModule));
    // Unlike the DoubleCheck-wrapped providers, this one is not cached and asks the AppComponent
    // for its RxErrorHandler on each get().
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.presenterProvider =
        DoubleCheck.provider(
            FoundHomePresenter_Factory.create(
                repositoryProvider, serviceProvider, errorHandlerProvider));
  }

  /**
   * Because presenterProvider caches, a second fragment injected by this component would get the
   * presenter already given to the first.
   */
  private FoundHomeFragment injectFragment(FoundHomeFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(FoundHomeFragment fragment) {
    injectFragment(fragment);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private FoundHomeModule foundHomeModule;

    private Builder() {}
    
    /**
     * Fails fast with IllegalStateException naming whichever requirement is missing, the module
     * being tested first.
     */
    public FoundHomeFragmentInjector build() {
      if (foundHomeModule == null) {
        throw new IllegalStateException(FoundHomeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new FoundHomeComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Rejects null here with a NullPointerException, so build() sees either a non-null module or
     * none at all.
     */
    public Builder foundHomeModule(FoundHomeModule foundHomeModule) {
      this.foundHomeModule = Preconditions.checkNotNull(foundHomeModule);
      return this;
    }
  }

  /**
   * Each get() reads repositoryManager() from the AppComponent and turns a null result into a
   * NullPointerException with the message shown.
   */
  private static class AppManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
