/*
 * Provides HotSearchFragment with a HotSearchPresenter. Builder takes a HotSearchModule and the
 * AppComponent, and build() validates both. initialize chains the AppComponent's repository
 * manager into a HotSearchModel, the model plus module into a HotSearchService, the module into a
 * HotSearchView, and those with the AppComponent's RxErrorHandler into the presenter. Each
 * DoubleCheck-wrapped provider creates its object on first request and returns it after that, so
 * one component gives every injected fragment the same presenter.
 */
package app.injection;

import app.di.HotSearchModule;
import app.di.HotSearchProvideFactory;
import app.di.HotSearchServiceFactory;
import com.android.theme.xiu.app.search.hotsearch.HotSearchFragment;
import com.android.theme.xiu.app.search.hotsearch.HotSearchModel;
import com.android.theme.xiu.app.search.hotsearch.HotSearchPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import hotsearch.HotSearchModelFactory;
import hotsearch.HotSearchPresenterFactory;
import hotsearch.HotSearchService;
import hotsearch.HotSearchView;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HotSearchComponent implements HotSearchInjector2 {
  /**
   * HotSearchService built from the module and the cached model, then consumed by the presenter
   * factory.
   */
  private Provider<HotSearchService> repository;

  private Provider<HotSearchModel> model;

  private Provider<HotSearchView> dataSource;

  private ErrorHandlerProvider errorHandlerProvider;

  private ConfigProvider configProvider;

  private Provider<HotSearchPresenter> presenter;

  private HotSearchComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order follows the dependencies. A provider read before it is assigned would still
   * be null when its consumer's factory is created.
   */
  private void initialize(final Builder builder) {
    this.configProvider = new ConfigProvider(builder.component);
    this.model = DoubleCheck.provider(HotSearchModelFactory.create(configProvider));
    this.repository = DoubleCheck.provider(HotSearchProvideFactory.create(builder.module, model));
    this.dataSource = DoubleCheck.provider(HotSearchServiceFactory.create(builder.module));
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.component);
    this.presenter =
        DoubleCheck.provider(
            HotSearchPresenterFactory.create(repository, dataSource, errorHandlerProvider));
  }

  @Override
  public void inject(HotSearchFragment fragment) {
    // The first call builds the presenter, service, view and model; subsequent calls reuse them.
    injectFragment(fragment);
  }

  private HotSearchFragment injectFragment(HotSearchFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, presenter.get());
    return instance;
  }

  public static final class Builder {
    private HotSearchModule module;

    private AppComponent component;

    private Builder() {}

    /**
     * Null is rejected at once via NullPointerException.
     */
    public Builder module(HotSearchModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder component(AppComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    /**
     * Throws IllegalStateException, for example "app.di.HotSearchModule must be set", if module or
     * component was skipped.
     */
    public HotSearchInjector2 build() {
      if (module == null) {
        throw new IllegalStateException(HotSearchModule.class.getCanonicalName() + " must be set");
      }
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new HotSearchComponent(this);
    }
  }

  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent component;

    ErrorHandlerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public RxErrorHandler get() {
      // Fetched from the AppComponent on each get(). A null result raises NullPointerException
      // carrying this message.
      return Preconditions.checkNotNull(component.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ConfigProvider implements Provider<IRepositoryManager> {
    private final AppComponent component;

    ConfigProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public IRepositoryManager get() {
      // Likewise uncached; a null repository manager stops injection with NullPointerException.
      return Preconditions.checkNotNull(component.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
