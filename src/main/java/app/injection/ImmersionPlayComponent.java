/*
 * Builds the presenter for ImmersionPlayFragment. The Builder, reached only through builder() and
 * typed as ImmersionPlayFragmentComponent.Builder, must receive an AppComponent and a
 * VideoListView. initialize turns the AppComponent's IRepositoryManager into a cached VideoApi
 * model and wraps the VideoListView as an instance binding. It joins both with the RxErrorHandler
 * in a cached ImmersionPlayPresenter, which inject assigns to the fragment.
 */
package app.injection;

import com.android.theme.xiu.app.play.ImmersionPlayFragment;
import com.android.theme.xiu.app.play.ImmersionPlayModel;
import com.android.theme.xiu.app.play.ImmersionPlayPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import app.video.ImmersionPlayModelFactory;
import app.video.ImmersionPlayPresenterFactory;
import app.video.VideoApi;
import app.video.VideoListView;

/**
 * Wires ImmersionPlayFragment's presenter. The VideoListView given to the builder is passed
 * straight to the presenter factory.
 */
public final class ImmersionPlayComponent implements ImmersionPlayFragmentComponent {
  /**
   * Cached VideoApi, built on first get() from the IRepositoryManager provider.
   */
  private Provider<VideoApi> immersionPlayModelProvider;

  /**
   * Returns the exact VideoListView object given to the builder.
   */
  private Provider<VideoListView> immersionPlayInteractorProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  /**
   * Cached presenter; every fragment injected through one component instance receives the same
   * object.
   */
  private Provider<ImmersionPlayPresenter> immersionPlayPresenterProvider;

  public static ImmersionPlayFragmentComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The IRepositoryManager provider is created before the model factory that takes it. The model is cached and
   * built on its first get().
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.immersionPlayModelProvider =
        DoubleCheck.provider((Provider) ImmersionPlayModelFactory.create(repositoryManagerProvider));
    // InstanceFactory returns the builder's VideoListView on each get(), and build() has already
    // rejected null.
    this.immersionPlayInteractorProvider = InstanceFactory.create(builder.interactor);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    // Assigned last because it consumes the model, view and error handler providers created above.
    this.immersionPlayPresenterProvider =
        DoubleCheck.provider(
            ImmersionPlayPresenterFactory.create(
                immersionPlayModelProvider,
                immersionPlayInteractorProvider,
                rxErrorHandlerProvider));
  }

  /**
   * The first call triggers building the model and the presenter, and later calls reuse them.
   */
  private ImmersionPlayFragment injectImmersionPlayFragment(ImmersionPlayFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, immersionPlayPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(ImmersionPlayFragment fragment) {
    injectImmersionPlayFragment(fragment);
  }

  private ImmersionPlayComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Private, with only the implicit constructor. The field named interactor holds the
   * VideoListView set through module().
   */
  private static final class Builder implements ImmersionPlayFragmentComponent.Builder {
    private AppComponent appComponent;

    private VideoListView interactor;

    /**
     * The AppComponent is checked before the VideoListView, so a builder with neither set reports
     * AppComponent.
     */
    @Override
    public ImmersionPlayFragmentComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }

      if (interactor == null) {
        throw new IllegalStateException(VideoListView.class.getCanonicalName() + " must be set");
      }

      return new ImmersionPlayComponent(this);
    }

    /**
     * Null throws NullPointerException here, and calling it again replaces the earlier view.
     */
    @Override
    public Builder module(VideoListView interactor) {
      this.interactor = Preconditions.checkNotNull(interactor);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Calls appComponent.repositoryManager() on every get(). A null result throws NullPointerException.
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
   * Calls appComponent.rxErrorHandler() on every get(). A null result throws NullPointerException.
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
}
