/*
 * Puts a VideoShowPresenter into VideoShowFragment, using a VideoShowModule and an AppComponent.
 * Builder keeps both, build throws IllegalStateException if one is missing, and the constructor
 * runs initialize. In initialize the repository manager feeds VideoShowModel,
 * VideoShowProvideFactory turns that plus the module into a VideoShowModelContract,
 * VideoShowServiceFactory gets the VideoShowViewContract from the module, and the presenter
 * factory joins them with the RxErrorHandler. Providers other than the two AppComponent adapters
 * are DoubleCheck-memoized, so one component produces one of each object.
 */
package app.injection;

import app.di.VideoShowModule;
import app.di.VideoShowProvideFactory;
import app.di.VideoShowServiceFactory;
import app.wallpaper.videoshow.VideoShowModelContract;
import app.wallpaper.videoshow.VideoShowModelFactory;
import app.wallpaper.videoshow.VideoShowPresenterFactory;
import app.wallpaper.videoshow.VideoShowViewContract;
import com.android.theme.xiu.app.wallpaper.ldx.VideoShowFragment;
import com.android.theme.xiu.app.wallpaper.ldx.VideoShowModel;
import com.android.theme.xiu.app.wallpaper.ldx.VideoShowPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerVideoShowFragmentComponent implements VideoShowFragmentComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<VideoShowModel> modelProvider;

  private Provider<VideoShowModelContract> contractModelProvider;

  private Provider<VideoShowViewContract> contractViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  /**
   * Memoized; repeated inject calls on this component deliver the identical presenter.
   */
  private Provider<VideoShowPresenter> presenterProvider;

  private DaggerVideoShowFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order is dictated by dependencies: each factory captures the fields assigned above it, which
   * would be null if it ran earlier.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    // Built once, on first use, with the repository manager read from the AppComponent at that
    // time.
    this.modelProvider =
        DoubleCheck.provider(VideoShowModelFactory.create(repositoryManagerProvider));
    // Combines the module with the cached VideoShowModel provider to produce the model contract.
    this.contractModelProvider =
        DoubleCheck.provider(VideoShowProvideFactory.create(builder.module, modelProvider));
    // Despite its name, this factory supplies the view contract from the module.
    this.contractViewProvider =
        DoubleCheck.provider(VideoShowServiceFactory.create(builder.module));
    // Uncached; each get re-queries the AppComponent.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.presenterProvider =
        DoubleCheck.provider(
            VideoShowPresenterFactory.create(
                contractModelProvider, contractViewProvider, rxErrorHandlerProvider));
  }

  private VideoShowFragment injectFragment(VideoShowFragment instance) {
    // Only the first call builds the presenter and its dependencies; subsequent calls return the
    // stored one.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(VideoShowFragment fragment) {
    injectFragment(fragment);
  }

  public static final class Builder {
    private VideoShowModule module;

    private AppComponent appComponent;

    private Builder() {}

    public Builder module(VideoShowModule module) {
      // Throws NullPointerException immediately on null; calling twice keeps the latest module.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The module check comes first, so with both inputs missing the exception names
     * VideoShowModule.
     */
    public VideoShowFragmentComponent build() {
      if (module == null) {
        throw new IllegalStateException(VideoShowModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerVideoShowFragmentComponent(this);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Turns a null from the AppComponent into a NullPointerException carrying this message.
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
