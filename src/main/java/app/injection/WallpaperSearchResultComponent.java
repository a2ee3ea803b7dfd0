/*
 * Injects a WallpaperSearchResultPresenter into WallpaperSearchResultFragment. Builder takes a
 * WallpaperSearchModule and the AppComponent, and build() checks both. initialize connects the
 * AppComponent's repository manager to a WallpaperSearchResultModel, module and model to a
 * SearchModel, the module to a SearchView, and those with the AppComponent's RxErrorHandler to the
 * presenter. The model, SearchModel, SearchView and presenter providers are DoubleCheck-wrapped,
 * so each is built on first request and then shared for all injections through one component.
 */
package app.injection;

import app.di.WallpaperSearchModelFactory;
import app.di.WallpaperSearchModule;
import app.di.WallpaperSearchViewFactory;
import com.android.theme.xiu.app.search.result.WallpaperSearchResultFragment;
import com.android.theme.xiu.app.search.result.WallpaperSearchResultModel;
import com.android.theme.xiu.app.search.result.WallpaperSearchResultPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import contract.SearchModel;
import contract.SearchView;
import searchresult.WallpaperSearchResultModelFactory;
import searchresult.WallpaperSearchResultPresenterFactory;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WallpaperSearchResultComponent implements SearchResultInjector {
  /**
   * SearchModel made from the module and the cached result model; consumed only by the presenter
   * factory.
   */
  private Provider<SearchModel> repository;
  private Provider<WallpaperSearchResultModel> model;
  private Provider<SearchView> dataSource;
  /**
   * Not cached; each get() returns the AppComponent's current RxErrorHandler.
   */
  private ErrorHandlerProvider errorHandlerProvider;
  private ConfigProvider configProvider;
  private Provider<WallpaperSearchResultPresenter> presenter;

  private WallpaperSearchResultComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Dependency order is required. configProvider feeds the model, the model feeds the SearchModel,
   * and the three presenter inputs must be assigned before the presenter factory reads them, or it
   * would get null.
   */
  private void initialize(final Builder builder) {
    this.configProvider = new ConfigProvider(builder.component);
    this.model = DoubleCheck.provider(WallpaperSearchResultModelFactory.create(configProvider));
    this.repository = DoubleCheck.provider(WallpaperSearchModelFactory.create(builder.module, model));
    this.dataSource = DoubleCheck.provider(WallpaperSearchViewFactory.create(builder.module));
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.component);
    this.presenter =
        DoubleCheck.provider(
            WallpaperSearchResultPresenterFactory.create(repository, dataSource, errorHandlerProvider));
  }

  @Override
  public void inject(WallpaperSearchResultFragment fragment) {
    // The first call builds the presenter chain; fragments injected later by this component
    // receive the same presenter.
    injectFragment(fragment);
  }

  private WallpaperSearchResultFragment injectFragment(WallpaperSearchResultFragment instance) {
    // Hands the presenter to the fragment through the framework's base-fragment injector.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenter.get());
    return instance;
  }

  public static final class Builder {
    private WallpaperSearchModule module;

    private AppComponent component;

    private Builder() {}

    public Builder module(WallpaperSearchModule module) {
      // NullPointerException at once if given null.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder component(AppComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    /**
     * Throws IllegalStateException naming the missing type, such as "app.di.WallpaperSearchModule
     * must be set", if module or component was left unset.
     */
    public SearchResultInjector build() {
      if (module == null) {
        throw new IllegalStateException(WallpaperSearchModule.class.getCanonicalName() + " must be set");
      }
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new WallpaperSearchResultComponent(this);
    }
  }

  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent component;

    ErrorHandlerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public RxErrorHandler get() {
      // A null error handler from the AppComponent raises NullPointerException with this message.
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
      // Read on each call; a null repository manager is rejected the same way.
      return Preconditions.checkNotNull(component.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
