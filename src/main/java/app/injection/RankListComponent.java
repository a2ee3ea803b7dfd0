/*
 * Wires the graph that gives RankListFragment its presenter. A Builder holds a RankListModule and
 * the app component; build rejects either missing and the constructor runs initialize. There, a
 * repository-manager lookup feeds a cached RankListModel, the module turns that model into the
 * model contract and also supplies the view contract, and both join the error handler in a cached
 * presenter. inject passes the presenter to the base fragment's members injector, so all fragments
 * injected by one component share a single presenter.
 */
package app.injection;

import app.di.RankListModelFactory;
import app.di.RankListModule;
import app.di.RankListViewFactory;
import com.android.theme.xiu.app.rank.list.RankListFragment;
import com.android.theme.xiu.app.rank.list.RankListModel;
import com.android.theme.xiu.app.rank.list.RankListPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import rank.list.di.RankListModelContract;
import rank.list.di.RankListModel_Factory;
import rank.list.di.RankListPresenter_Factory;
import rank.list.di.RankListViewContract;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RankListComponent implements RankListFragmentInjector {
  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * Cached with DoubleCheck, so the module's contract factory always receives the same model
   * object.
   */
  private Provider<RankListModel> rankListModelProvider;

  /**
   * Built by the module from the cached model on first get, then reused.
   */
  private Provider<RankListModelContract> provideModelProvider;

  /**
   * Needs only the module, not the model, and is cached after its first get.
   */
  private Provider<RankListViewContract> provideViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<RankListPresenter> rankListPresenterProvider;

  /**
   * Each builder yields an independent component with its own caches.
   */
  public static Builder builder() {
    return new Builder();
  }

  // Builds the scoped providers of this graph in dependency order.
  private void initialize(Builder builder) {
    repositoryManagerProvider = new RepositoryManagerProvider(Builder.appComponentOf(builder));
    // Created ahead of the contract provider on the next line because that provider consumes it.
    rankListModelProvider = DoubleCheck.provider(RankListModel_Factory.create(repositoryManagerProvider));
    provideModelProvider = DoubleCheck.provider(RankListModelFactory.create(Builder.rankListModuleOf(builder), rankListModelProvider));
    provideViewProvider = DoubleCheck.provider(RankListViewFactory.create(Builder.rankListModuleOf(builder)));
    rxErrorHandlerProvider = new RxErrorHandlerProvider(Builder.appComponentOf(builder));
    // Created last because it consumes the two contract providers and the error-handler provider.
    rankListPresenterProvider = DoubleCheck.provider(RankListPresenter_Factory.create(provideModelProvider, provideViewProvider, rxErrorHandlerProvider));
  }

  private RankListFragment injectRankListFragment(RankListFragment fragment) {
    // Triggers lazy creation on the first call; a second fragment injected by this component gets
    // the same presenter instance.
    BaseFragment_MembersInjector.injectMPresenter(fragment, rankListPresenterProvider.get());
    return fragment;
  }

  @Override
  public void inject(RankListFragment fragment) {
    injectRankListFragment(fragment);
  }

  /**
   * Private constructor: only build, after its null checks, can create a component.
   */
  private RankListComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Exposes the app component's rxErrorHandler() as a provider, calling it on each get instead of caching.
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      // Throws NullPointerException with this message if the app component yields null.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same as above for repositoryManager(), asked again on every get.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null repository manager throws here, at the moment the model is first built.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Fields start null; build throws IllegalStateException if either setter was not called.
   */
  public static final class Builder {
    private RankListModule rankListModule;

    private AppComponent appComponent;

    static AppComponent appComponentOf(Builder builder) {
      return builder.appComponent;
    }

    static RankListModule rankListModuleOf(Builder builder) {
      return builder.rankListModule;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Null throws NullPointerException immediately, so a missing value is reported by build, a
      // null one here.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public RankListFragmentInjector build() {
      // Checked before the app component: with both missing, the message names RankListModule.
      if(rankListModule == null) {
        throw new IllegalStateException(RankListModule.class.getCanonicalName() + " must be set");
      }

      if(appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }

      return new RankListComponent(this);
    }

    public Builder rankListModule(RankListModule rankListModule) {
      // Null is rejected here; the module supplies both contract providers in initialize.
      this.rankListModule = Preconditions.checkNotNull(rankListModule);
      return this;
    }

    /**
     * Private, so the only way in is RankListComponent.builder().
     */
    private Builder() {}
  }
}
