/*
 * Hands HotRankListFragment a HotRankListPresenter built from a HotRankListModule and the
 * AppComponent. The Builder gathers both parts, and build() rejects any that is still missing.
 * initialize then chains the providers: the repository manager feeds the HotRankListModel, the
 * model and module feed the HotRankListDataSource, the module feeds the HotRankListView, and all
 * of those plus the RxErrorHandler feed the presenter. Each DoubleCheck wrapper creates its value
 * on first use and returns that same value afterwards, so every fragment injected by one component
 * shares a presenter.
 */
package app.injection;

import com.android.theme.xiu.app.hotrank.list.HotRankListFragment;
import com.android.theme.xiu.app.hotrank.list.HotRankListModel;
import com.android.theme.xiu.app.hotrank.list.HotRankListPresenter;
import hotrank.HotRankListDataSource;
import hotrank.HotRankListModel_Factory;
import hotrank.HotRankListPresenter_Factory;
import hotrank.HotRankListView;
import app.di.HotRankListFactory;
import app.di.HotRankListModule;
import app.di.HotRankListViewFactory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HotRankListFragmentComponent implements HotRankListInjector {
  private Provider<HotRankListModel> modelProvider;

  private Provider<HotRankListDataSource> repositoryProvider;

  private Provider<HotRankListView> viewProvider;

  /**
   * This provider is not DoubleCheck-wrapped, so the handler comes fresh from the app component
   * whenever it is requested.
   */
  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<HotRankListPresenter> presenterProvider;

  /**
   * Only the app-component adapters skip DoubleCheck, so they simply forward to the component's
   * accessors.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private HotRankListFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are assigned in dependency order. Passing a provider before its own assignment would
   * hand the factory null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.modelProvider =
        DoubleCheck.provider(HotRankListModel_Factory.create(repositoryManagerProvider));
    this.repositoryProvider =
        DoubleCheck.provider(
            HotRankListFactory.create(builder.module, modelProvider));
    this.viewProvider =
        DoubleCheck.provider(HotRankListViewFactory.create(builder.module));
    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(builder.appComponent);
    this.presenterProvider =
        DoubleCheck.provider(
            HotRankListPresenter_Factory.create(
                repositoryProvider, viewProvider, rxErrorHandlerProvider));
  }

  /**
   * Fragments are handed their presenter through BaseFragment_MembersInjector, while the activity
   * components here use BaseActivity_MembersInjector. presenterProvider.get() runs on each inject.
   */
  private HotRankListFragment injectFragment(HotRankListFragment instance) {
    // Because the presenter provider is DoubleCheck-wrapped, repeated injects get the instance
    // made on the first call.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(HotRankListFragment fragment) {
    injectFragment(fragment);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private HotRankListModule module;

    private Builder() {}

    /**
     * Checks the module before the app component, so with neither set the exception names
     * HotRankListModule. The order of the Builder's fields does not affect this.
     */
    public HotRankListInjector build() {
      if (module == null) {
        throw new IllegalStateException(HotRankListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new HotRankListFragmentComponent(this);
    }

    /**
     * A null argument throws NullPointerException immediately. Calling again replaces the stored
     * component.
     */
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Same null rule as the other setter. Both setters return this, so calls can be chained before
     * build().
     */
    public Builder setModule(HotRankListModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }

  /**
   * Holds no cached value. Each get() calls the app component's repositoryManager() anew.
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
   * As above, but each get() reads rxErrorHandler().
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
