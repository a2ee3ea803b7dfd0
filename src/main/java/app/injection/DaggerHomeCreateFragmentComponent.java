/*
 * Wires a HomeCreatePresenter into HomeCreateFragment using a HomeCreateModule and an
 * AppComponent. The Builder takes both, and build refuses to continue if either is missing. The
 * constructor's initialize then chains providers: the repository manager, the concrete
 * HomeCreateModel, the VideoQueryModel and VideoListView obtained via the module, and the
 * RxErrorHandler, all feeding into the presenter. DoubleCheck wraps every one except the two
 * AppComponent adapters, so each of those objects is made once per component, on first request.
 * inject only sets the fragment's presenter field through the base fragment's injector.
 */
package app.injection;

import app.di.HomeCreateContractModule;
import app.di.HomeCreateModelModule;
import app.di.HomeCreateModule;
import com.android.theme.xiu.app.wallpaper.create.HomeCreateFragment;
import com.android.theme.xiu.app.wallpaper.create.HomeCreateModel;
import com.android.theme.xiu.app.wallpaper.create.HomeCreatePresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import home.video.HomeCreateModelFactory;
import home.video.HomeCreatePresenterFactory;
import home.video.VideoListView;
import home.video.VideoQueryModel;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerHomeCreateFragmentComponent implements HomeCreateFragmentComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<HomeCreateModel> modelProvider;

  private Provider<VideoQueryModel> contractModelProvider;

  private Provider<VideoListView> contractViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  /**
   * Holds at most one presenter per component instance, shared by every fragment passed to inject.
   */
  private Provider<HomeCreatePresenter> presenterProvider;

  private DaggerHomeCreateFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each step reads fields set by the earlier ones, and a provider field read
   * before it is assigned would still be null.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.modelProvider =
        DoubleCheck.provider(HomeCreateModelFactory.create(repositoryManagerProvider));
    // The static provideModel receives the module instance and the cached model provider and
    // yields the VideoQueryModel provider.
    this.contractModelProvider =
        DoubleCheck.provider(HomeCreateModelModule.provideModel(builder.module, modelProvider));
    this.contractViewProvider =
        DoubleCheck.provider(HomeCreateContractModule.provideView(builder.module));
    // Not wrapped in DoubleCheck, so each get reads the handler from the AppComponent afresh.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.presenterProvider =
        DoubleCheck.provider(
            HomeCreatePresenterFactory.create(
                contractModelProvider, contractViewProvider, rxErrorHandlerProvider));
  }

  private HomeCreateFragment injectFragment(HomeCreateFragment instance) {
    // The first call here triggers creation of the whole chain; a later inject reuses the same
    // presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(HomeCreateFragment fragment) {
    injectFragment(fragment);
  }

  public static final class Builder {
    private HomeCreateModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Rejects null immediately; calling again overwrites the previous module.
     */
    public Builder module(HomeCreateModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Checks the module before the AppComponent, so with neither set the exception names
     * HomeCreateModule.
     */
    public HomeCreateFragmentComponent build() {
      if (module == null) {
        throw new IllegalStateException(HomeCreateModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeCreateFragmentComponent(this);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // If the AppComponent returns null, this throws NullPointerException carrying the given
      // message rather than handing null to the model factory.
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
