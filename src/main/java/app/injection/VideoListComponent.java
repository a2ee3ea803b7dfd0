/*
 * Builds the presenter for VideoListFragment and sets it on the fragment. The Builder takes a
 * VideoListModule and an AppComponent and insists on both. initialize builds a cached
 * VideoListModel from the AppComponent's IRepositoryManager, and the module turns that model into
 * a cached VideoListApi. The module also supplies a cached VideoListView. A cached presenter takes
 * the API, the view and the RxErrorHandler, and inject assigns it to the fragment.
 */
package app.injection;

import com.android.theme.xiu.app.videolist.VideoListFragment;
import com.android.theme.xiu.app.videolist.VideoListModel;
import com.android.theme.xiu.app.videolist.VideoListPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import app.di.VideoListModelFactory;
import app.di.VideoListModule;
import app.di.VideoListViewFactory;
import javax.inject.Provider;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import videolist.VideoListApi;
import videolist.VideoListPresenter_Factory;
import videolist.VideoListModel_Factory;
import videolist.VideoListView;

public final class VideoListComponent implements VideoListInjector {
  /**
   * Cached model built from the repository manager provider on its first get().
   */
  private Provider<VideoListModel> videoListModelProvider;

  /**
   * Cached VideoListApi produced by the module from the cached model.
   */
  private Provider<VideoListApi> videoListInteractorProvider;

  /**
   * Cached VideoListView produced from the module alone.
   */
  private Provider<VideoListView> videoListDataSourceProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<VideoListPresenter> videoListPresenterProvider;

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Assigned first because the model factory below takes it and stores the field's current
    // value.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.videoListModelProvider =
        DoubleCheck.provider(VideoListModel_Factory.create(repositoryManagerProvider));
    // VideoListModelFactory here yields the API binding, taking the module and the model provider.
    this.videoListInteractorProvider =
        DoubleCheck.provider(
            VideoListModelFactory.create(
                builder.module, videoListModelProvider));
    this.videoListDataSourceProvider =
        DoubleCheck.provider(VideoListViewFactory.create(builder.module));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    // Created last, after every provider it takes exists.
    this.videoListPresenterProvider =
        DoubleCheck.provider(
            VideoListPresenter_Factory.create(
                videoListInteractorProvider,
                videoListDataSourceProvider,
                rxErrorHandlerProvider));
  }

  /**
   * The DoubleCheck wrapper means only the first call builds the chain; any later fragment
   * injected through this component gets the same presenter.
   */
  private VideoListFragment injectVideoListFragment(VideoListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, videoListPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(VideoListFragment fragment) {
    injectVideoListFragment(fragment);
  }

  private VideoListComponent(Builder builder) {
    initialize(builder);
  }

  public static final class Builder {
    private VideoListModule module;

    private AppComponent appComponent;

    /**
     * The module is checked first, so a builder missing both values reports VideoListModule.
     */
    public VideoListInjector build() {
      if (module == null) {
        throw new IllegalStateException(VideoListModule.class.getCanonicalName() + " must be set");
      }

      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }

      return new VideoListComponent(this);
    }

    /**
     * Null throws NullPointerException at once, and calling it again replaces the module.
     */
    public Builder module(VideoListModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Private, so builder() is the only entry point.
     */
    private Builder() {}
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
   * Calls appComponent.rxErrorHandler() on each get() without caching it, and throws
   * NullPointerException with the message below if the result is null.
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
