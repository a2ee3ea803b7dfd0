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

/**
 * Per-fragment graph for RankListFragment. It can only be created by Builder.build once
 * RankListModule and the app component are both set.
 */
public final class RankListComponent implements RankListFragmentInjector {
  private RepositoryManagerProvider repositoryManagerProvider;

  private ti.a_2<RankListModel> rankListModelProvider;

  private ti.a_2<RankListModelContract> provideModelProvider;

  private ti.a_2<RankListViewContract> provideViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ti.a_2<RankListPresenter> rankListPresenterProvider;

  public static Builder builder() {
    return new Builder();
  }

  // Builds the scoped providers of this graph in dependency order.
  private void initialize(Builder builder) {
    repositoryManagerProvider = new RepositoryManagerProvider(Builder.appComponentOf(builder));
    rankListModelProvider = si.a_2.b(RankListModel_Factory.create(repositoryManagerProvider));
    // The module's model binding takes the concrete model provider assigned on the line above.
    provideModelProvider = si.a_2.b(RankListModelFactory.create(Builder.rankListModuleOf(builder), rankListModelProvider));
    provideViewProvider = si.a_2.b(RankListViewFactory.create(Builder.rankListModuleOf(builder)));
    // The error handler comes from the app component, so only model and view depend on
    // RankListModule.
    rxErrorHandlerProvider = new RxErrorHandlerProvider(Builder.appComponentOf(builder));
    // All three inputs must already be assigned here. Fields read any earlier would still be null
    // and reach the presenter factory as null.
    rankListPresenterProvider = si.a_2.b(RankListPresenter_Factory.create(provideModelProvider, provideViewProvider, rxErrorHandlerProvider));
  }

  private RankListFragment injectRankListFragment(RankListFragment fragment) {
    // A presenter is requested from its provider on every inject call, then set through
    // injectMPresenter.
    BaseFragment_MembersInjector.injectMPresenter(fragment, rankListPresenterProvider.get());
    return fragment;
  }

  @Override
  public void inject(RankListFragment fragment) {
    injectRankListFragment(fragment);
  }

  private RankListComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Exposes the app component's e() as a provider, calling it on each get instead of caching.
   */
  private static class RxErrorHandlerProvider implements ti.a_2<RxErrorHandler> {
    private final jf.a_2 appComponent;

    RxErrorHandlerProvider(jf.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return si.d_2.b(appComponent.e(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same as above for h(), asked again on every get.
   */
  private static class RepositoryManagerProvider implements ti.a_2<lf.h_2> {
    private final jf.a_2 appComponent;

    RepositoryManagerProvider(jf.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public lf.h_2 get() {
      return si.d_2.b(appComponent.h(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private RankListModule rankListModule;

    private jf.a_2 appComponent;

    static jf.a_2 appComponentOf(Builder builder) {
      return builder.appComponent;
    }

    static RankListModule rankListModuleOf(Builder builder) {
      return builder.rankListModule;
    }

    public Builder appComponent(jf.a_2 appComponent) {
      this.appComponent = si.d_2.a(appComponent);
      return this;
    }

    public RankListFragmentInjector build() {
      // RankListModule is checked before the app component, so that is the name reported when both
      // are unset.
      if(rankListModule == null) {
        throw new IllegalStateException(RankListModule.class.getCanonicalName() + " must be set");
      }

      if(appComponent == null) {
        throw new IllegalStateException(jf.a_2.class.getCanonicalName() + " must be set");
      }

      return new RankListComponent(this);
    }

    public Builder rankListModule(RankListModule rankListModule) {
      this.rankListModule = si.d_2.a(rankListModule);
      return this;
    }

    /**
     * Private, so builders come only from RankListComponent.builder().
     */
    private Builder() {}
  }
}
