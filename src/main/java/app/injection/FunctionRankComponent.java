/*
 * Connects FunctionRankFragment to a FunctionRankPresenter. Builder gathers a FunctionRankModule
 * and the AppComponent, and build() stops unless both are present. initialize then links the
 * AppComponent's repository manager to the FunctionRankModel, the module and model to a
 * FunctionRankRepository, the module to a FunctionRankView, and those plus the AppComponent's
 * RxErrorHandler to the presenter. All four wrapped providers use DoubleCheck, so each object is
 * built lazily once and shared by every injection through this component. The two AppComponent
 * adapters are not cached.
 */
package app.injection;

import app.di.FunctionRankFactory;
import app.di.FunctionRankModule;
import app.di.FunctionRankProviderFactory;
import app.functionrank.FunctionRankModelFactory;
import app.functionrank.FunctionRankPresenterFactory;
import app.functionrank.FunctionRankRepository;
import app.functionrank.FunctionRankView;
import com.android.theme.xiu.app.wallpaper.rank.home.FunctionRankFragment;
import com.android.theme.xiu.app.wallpaper.rank.home.FunctionRankModel;
import com.android.theme.xiu.app.wallpaper.rank.home.FunctionRankPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FunctionRankComponent implements FunctionRankFragmentInjector {
  private Provider<FunctionRankRepository> repository;

  private Provider<FunctionRankModel> model;

  private Provider<FunctionRankView> dataSource;

  private ErrorHandlerProvider errorHandlerProvider;

  private ConfigProvider configProvider;

  /**
   * Cached presenter; every fragment injected by this component receives this same instance.
   */
  private Provider<FunctionRankPresenter> presenter;

  private FunctionRankComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * configProvider must exist before the model factory is created, the model before the repository
   * factory, and all three presenter inputs before the presenter factory. Reordering would hand a
   * null provider forward.
   */
  private void initialize(final Builder builder) {
    this.configProvider = new ConfigProvider(builder.component);
    this.model = DoubleCheck.provider(FunctionRankModelFactory.create(configProvider));
    this.repository = DoubleCheck.provider(FunctionRankFactory.create(builder.module, model));
    this.dataSource = DoubleCheck.provider(FunctionRankProviderFactory.create(builder.module));
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.component);
    this.presenter =
        DoubleCheck.provider(
            FunctionRankPresenterFactory.create(
                repository, dataSource, errorHandlerProvider));
  }

  @Override
  public void inject(FunctionRankFragment fragment) {
    // DoubleCheck defers construction, so the first call here builds the presenter and its inputs;
    // later calls reuse them.
    injectFragment(fragment);
  }

  private FunctionRankFragment injectFragment(FunctionRankFragment instance) {
    // Passes the presenter into the fragment through the framework's base-fragment members
    // injector.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenter.get());
    return instance;
  }

  public static final class Builder {
    private FunctionRankModule module;

    private AppComponent component;

    private Builder() {}

    public Builder module(FunctionRankModule module) {
      // checkNotNull throws NullPointerException immediately on a null module.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder component(AppComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    /**
     * Both inputs are required. A missing one throws IllegalStateException whose message starts
     * with that type's canonical name, such as "app.di.FunctionRankModule must be set".
     */
    public FunctionRankFragmentInjector build() {
      if (module == null) {
        throw new IllegalStateException(FunctionRankModule.class.getCanonicalName() + " must be set");
      }
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new FunctionRankComponent(this);
    }
  }

  private static class ConfigProvider implements Provider<IRepositoryManager> {
    private final AppComponent component;

    ConfigProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public IRepositoryManager get() {
      // Looked up on every call, not cached. A null repository manager throws NullPointerException
      // with this message.
      return Preconditions.checkNotNull(component.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent component;

    ErrorHandlerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public RxErrorHandler get() {
      // Same rule for the error handler: it is fetched fresh from the AppComponent each time, and
      // null is rejected.
      return Preconditions.checkNotNull(component.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
