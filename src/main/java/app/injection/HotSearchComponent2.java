/*
 * Builds the presenter for HotSearchActivity through the HotSearchInjector.Builder contract. The
 * builder takes an AppComponent and a SearchView, and the SearchView instance itself becomes a
 * binding through InstanceFactory. initialize joins that SearchView with a cached HotSearchModel,
 * built from IRepositoryManager, and with the RxErrorHandler, into a cached presenter. inject sets
 * that presenter on the activity.
 */
package app.injection;

import com.android.theme.xiu.app.search.HotSearchActivity;
import com.android.theme.xiu.app.search.HotSearchModel;
import com.android.theme.xiu.app.search.HotSearchPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import search.HotSearchModelFactory;
import search.HotSearchPresenterFactory;
import search.SearchView;

public final class HotSearchComponent2 implements HotSearchInjector {
  private Provider<HotSearchModel> hotSearchModelProvider;

  /**
   * Holds the SearchView passed to the builder; get() returns that same object each time.
   */
  private Provider<SearchView> hotSearchInteractorProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  /**
   * Cached presenter shared by every activity injected through this component.
   */
  private Provider<HotSearchPresenter> hotSearchPresenterProvider;

  /**
   * Returns the private Builder typed as the HotSearchInjector.Builder interface, so callers see
   * only the interface methods.
   */
  public static HotSearchInjector.Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    // The model is cached by DoubleCheck and built from the IRepositoryManager provider on its first get().
    this.hotSearchModelProvider =
        DoubleCheck.provider(HotSearchModelFactory.create(repositoryManagerProvider));
    // The instance is already non-null, because build() rejects null. It needs no DoubleCheck,
    // since InstanceFactory returns the one object it was given.
    this.hotSearchInteractorProvider = InstanceFactory.create(builder.module);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    // Created last because it takes all three providers above as arguments.
    this.hotSearchPresenterProvider =
        DoubleCheck.provider(
            HotSearchPresenterFactory.create(
                hotSearchModelProvider, hotSearchInteractorProvider, rxErrorHandlerProvider));
  }

  /**
   * The first call builds the model and the presenter. Later calls reuse that presenter.
   */
  private HotSearchActivity injectHotSearchActivity(HotSearchActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, hotSearchPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(HotSearchActivity activity) {
    injectHotSearchActivity(activity);
  }

  private HotSearchComponent2(Builder builder) {
    initialize(builder);
  }

  /**
   * Private with only the implicit constructor, so builder() in this class is the one place it is
   * created.
   */
  private static final class Builder implements HotSearchInjector.Builder {
    private AppComponent appComponent;

    private SearchView module;

    /**
     * The AppComponent is checked first here, so a builder with neither value set reports
     * AppComponent in the message.
     */
    @Override
    public HotSearchInjector build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }

      if (module == null) {
        throw new IllegalStateException(SearchView.class.getCanonicalName() + " must be set");
      }

      return new HotSearchComponent2(this);
    }

    /**
     * Returns this concrete Builder, a subtype of the interface's return type, so chained calls
     * still work. Null throws NullPointerException immediately.
     */
    @Override
    public Builder module(SearchView module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Calls appComponent.repositoryManager() on every get(). A null result throws NullPointerException with the
   * message below.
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
   * Calls appComponent.rxErrorHandler() on every get(). The result is not cached here.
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
