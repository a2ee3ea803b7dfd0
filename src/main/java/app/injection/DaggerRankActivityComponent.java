/*
 * Assembles a RankPresenter for RankActivity. Three uncached wrappers expose the app component's
 * repository manager, Gson and Application, and RankModel_Factory combines them into a cached
 * RankModel. RankFactory2 turns that model plus the RankModule into a RankApi,
 * RankRepositoryFactory derives a RankView from the module, and RankPresenter_Factory joins the
 * API, view and error handler. The public RankActivityComponentBuilderImpl collects the module and
 * app component. build() validates them and runs initialize once, after which inject(...) sets the
 * cached presenter through BaseActivity_MembersInjector.
 */
package app.injection;

import android.app.Application;

import app.di.RankFactory2;
import app.di.RankModule;
import app.di.RankRepositoryFactory;
import app.rank.RankApi;
import app.rank.RankModel_Factory;
import app.rank.RankPresenter_Factory;
import app.rank.RankView;
import com.android.theme.xiu.app.rank.RankActivity;
import com.android.theme.xiu.app.rank.RankModel;
import com.android.theme.xiu.app.rank.RankPresenter;
import com.google.gson.Gson;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerRankActivityComponent implements RankActivityInjector {
  private Provider<RankModel> rankModelProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private Provider<RankApi> rankApiProvider;

  private Provider<RankView> rankViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<RankPresenter> presenterProvider;

  public static RankActivityComponentBuilderImpl builder() {
    return new RankActivityComponentBuilderImpl();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final RankActivityComponentBuilderImpl builder) {
    // The three wrappers are assigned as separate statements before the model factory, because
    // RankModel_Factory.create reads all three fields; any that was still null at that point would
    // be passed as null.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);

    this.gsonProvider = new GsonProvider(builder.appComponent);

    this.applicationProvider = new ApplicationProvider(builder.appComponent);

    // Arguments go in the order repository manager, Gson, Application, and DoubleCheck makes the
    // RankModel a single instance per component.
    this.rankModelProvider = DoubleCheck.provider(RankModel_Factory.create(repositoryManagerProvider, gsonProvider, applicationProvider));

    // Needs rankModelProvider from the line above and the module stored by the builder.
    this.rankApiProvider = DoubleCheck.provider(RankFactory2.create(builder.rankModule, rankModelProvider));

    this.rankViewProvider = DoubleCheck.provider(RankRepositoryFactory.create(builder.rankModule));

    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);

    // Built last because it takes rankApiProvider, rankViewProvider and rxErrorHandlerProvider;
    // moving it earlier would pass null fields.
    this.presenterProvider = DoubleCheck.provider(RankPresenter_Factory.create(rankApiProvider, rankViewProvider, rxErrorHandlerProvider));
  }

  private RankActivity injectRankActivity(RankActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(RankActivity activity) {
    injectRankActivity(activity);
  }

  private DaggerRankActivityComponent(RankActivityComponentBuilderImpl builder) {
    initialize(builder);
  }

  /**
   * Public and returned directly by builder(), so callers get this concrete type rather than an
   * interface. Setters reject null immediately, and build() then checks the module before the app
   * component.
   */
  public static final class RankActivityComponentBuilderImpl {
    private RankModule rankModule;

    private AppComponent appComponent;

    private RankActivityComponentBuilderImpl() {
    }

    public RankActivityComponentBuilderImpl rankModule(RankModule rankModule) {
      this.rankModule = Preconditions.checkNotNull(rankModule);
      return this;
    }

    public RankActivityComponentBuilderImpl appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public RankActivityInjector build() {
      if (rankModule == null) {
        throw new IllegalStateException(RankModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRankActivityComponent(this);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Not cached: each get() calls appComponent.repositoryManager() again and throws
      // NullPointerException with the fixed message on null.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Returns appComponent.gson() on each call, uncached.
     */
    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Returns appComponent.application() on each call, uncached.
     */
    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      // Each get() calls appComponent.rxErrorHandler() again, and a null result is turned into a
      // NullPointerException.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
