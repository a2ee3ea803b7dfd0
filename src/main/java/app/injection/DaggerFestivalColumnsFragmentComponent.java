/*
 * Chains providers so that inject(FestivalColumnsFragment) stores one cached
 * FestivalColumnsPresenter through BaseFragment_MembersInjector. The app component's repository
 * manager feeds FestivalColumnsModel. That model goes with the module through
 * FestivalColumnsProvideFactory to yield a FestivalColumnsRepository, while
 * FestivalColumnsServiceFactory gives the FestivalColumnsView from the module alone. The presenter
 * factory combines the repository, view and error-handler providers. Builder setters, build(), the
 * private constructor and initialize run in that order, and initialize reads the builder's fields
 * only once.
 */
package app.injection;

import app.di.FestivalColumnsModule;
import app.di.FestivalColumnsProvideFactory;
import app.di.FestivalColumnsServiceFactory;
import com.android.theme.xiu.app.wallpaper.special.FestivalColumnsFragment;
import com.android.theme.xiu.app.wallpaper.special.FestivalColumnsModel;
import com.android.theme.xiu.app.wallpaper.special.FestivalColumnsPresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import festivalcolumns.FestivalColumnsModelFactory;
import festivalcolumns.FestivalColumnsPresenterFactory;
import festivalcolumns.FestivalColumnsRepository;
import festivalcolumns.FestivalColumnsView;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds the presenter for FestivalColumnsFragment from a FestivalColumnsModule and the app
 * component.
 */
public final class DaggerFestivalColumnsFragmentComponent implements FestivalColumnsInjector {
  private Provider<FestivalColumnsModel> modelProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<FestivalColumnsRepository> repositoryProvider;

  private Provider<FestivalColumnsView> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<FestivalColumnsPresenter> presenterProvider;

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The nested assignment stores the repository-manager wrapper as a side effect. The model is
    // built only once, on the first get() of modelProvider.
    this.modelProvider = DoubleCheck.provider(FestivalColumnsModelFactory.create(repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent)));

    // Depends on modelProvider being assigned on the previous line; swapping the two would pass
    // null to FestivalColumnsProvideFactory.
    this.repositoryProvider = DoubleCheck.provider(FestivalColumnsProvideFactory.create(builder.festivalColumnsModule, modelProvider));

    this.viewProvider = DoubleCheck.provider(FestivalColumnsServiceFactory.create(builder.festivalColumnsModule));

    // Creating this wrapper does not call appComponent.rxErrorHandler().
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    // Passes the repository, view and error-handler providers in that order, and each must already
    // be assigned above.
    this.presenterProvider = DoubleCheck.provider(FestivalColumnsPresenterFactory.create(repositoryProvider, viewProvider, rxErrorHandlerProvider));
  }

  private FestivalColumnsFragment injectFestivalColumnsFragment(FestivalColumnsFragment instance) {
    // Each call to inject hands over the one cached presenter, so two fragments injected by the
    // same component share it.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(FestivalColumnsFragment fragment) {
    injectFestivalColumnsFragment(fragment);
  }

  private DaggerFestivalColumnsFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static final class Builder {
    private FestivalColumnsModule festivalColumnsModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder festivalColumnsModule(FestivalColumnsModule festivalColumnsModule) {
      this.festivalColumnsModule = Preconditions.checkNotNull(festivalColumnsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Both inputs must be set. The module is checked first, so if both are missing the message is
     * the module's canonical name followed by " must be set".
     */
    public FestivalColumnsInjector build() {
      if (festivalColumnsModule == null) {
        throw new IllegalStateException(
            FestivalColumnsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFestivalColumnsFragmentComponent(this);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Calls appComponent.repositoryManager() every time.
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
      // Uncached: each get() calls appComponent.rxErrorHandler() and fails with
      // NullPointerException if that returns null.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
