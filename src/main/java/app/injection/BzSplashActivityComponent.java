/*
 * Gives BzSplashActivity its presenter by wiring a SplashModule and the AppComponent into one
 * chain of providers. The Builder must receive both parts before build(). initialize then links
 * the repository manager to the BzSplashModel provider, that model and the module to the
 * BzSplashDataSource provider, the module to the BzSplashView provider, and those three plus the
 * error handler to the presenter provider. DoubleCheck makes each wrapped value lazy and cached
 * per component, while the repository-manager and error-handler adapters query the app component
 * on each call.
 */
package app.injection;

import app.di.SplashModelFactory;
import app.di.SplashModule;
import app.di.SplashViewFactory;
import app.splash.BzSplashDataSource;
import app.splash.BzSplashModelFactory;
import app.splash.BzSplashPresenterFactory;
import app.splash.BzSplashView;
import com.android.theme.xiu.app.splash.BzSplashActivity;
import com.android.theme.xiu.app.splash.BzSplashModel;
import com.android.theme.xiu.app.splash.BzSplashPresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BzSplashActivityComponent implements SplashInjector {
  private Provider<BzSplashModel> modelProvider;

  private Provider<BzSplashDataSource> repositoryProvider;

  private Provider<BzSplashView> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<BzSplashPresenter> presenterProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private BzSplashActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignments run in dependency order: any provider passed to a factory must already be set, or
   * the factory would receive null. Both builder fields are known to be non-null, because the
   * private constructor is reached only through build().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.modelProvider =
        DoubleCheck.provider(BzSplashModelFactory.create(repositoryManagerProvider));
    this.repositoryProvider =
        DoubleCheck.provider(
            SplashModelFactory.create(builder.module, modelProvider));
    this.viewProvider =
        DoubleCheck.provider(
            SplashViewFactory.create(
                builder.module));
    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(builder.appComponent);
    this.presenterProvider =
        DoubleCheck.provider(
            BzSplashPresenterFactory.create(
                repositoryProvider, viewProvider, rxErrorHandlerProvider));
  }

  private BzSplashActivity injectActivity(BzSplashActivity instance) {
    // Through DoubleCheck, the presenter is built on the first inject and reused by every later
    // inject on this component instance.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(BzSplashActivity activity) {
    injectActivity(activity);
  }

  public static final class Builder {
    private SplashModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before the app component, so with neither set the message names
     * SplashModule. Each successful call makes a new component with its own caches.
     */
    public SplashInjector build() {
      if (module == null) {
        throw new IllegalStateException(SplashModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new BzSplashActivityComponent(this);
    }

    /**
     * Rejects null immediately with NullPointerException. A second call overwrites the first
     * value.
     */
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Also rejects null with NullPointerException. The two setters may be called in either order
     * before build().
     */
    public Builder setModule(SplashModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }

  /**
   * Each get() calls repositoryManager() on the app component again.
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
   * Each get() calls rxErrorHandler() on the app component again.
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
