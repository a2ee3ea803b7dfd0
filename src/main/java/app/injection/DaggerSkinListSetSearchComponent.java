/*
 * Assembles a SkinSearchPresenter for SkinListSetSearchActivity. The Builder requires a
 * SkinSearchModule and an AppComponent. initialize then chains the AppComponent's repository
 * manager into SkinSearchModel, and the module's providers into a SkinSearchRepository and a
 * SkinSearchView. Those, plus the error handler, go into the presenter, and inject gives the
 * activity that presenter.
 */
package app.injection;

import com.android.theme.xiu.app.setskin.search.SkinListSetSearchActivity;
import com.android.theme.xiu.app.setskin.search.SkinSearchModel;
import com.android.theme.xiu.app.setskin.search.SkinSearchPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import app.di.SkinSearchModule;
import app.di.SkinSearchProvideFactory;
import app.di.SkinSearchServiceFactory;
import app.skinsearch.SkinSearchModelFactory;
import app.skinsearch.SkinSearchPresenterFactory;
import app.skinsearch.SkinSearchRepository;
import app.skinsearch.SkinSearchView;
import com.jess.arms.di.component.AppComponent;
import javax.inject.Provider;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerSkinListSetSearchComponent implements SkinListSetSearchComponent {
  private Provider<SkinSearchModel> skinSearchModelProvider;

  /**
   * Built by SkinSearchProvideFactory from the module and the cached model.
   */
  private Provider<SkinSearchRepository> skinSearchDataProvider;

  /**
   * Built by SkinSearchServiceFactory from the module alone, independent of the model.
   */
  private Provider<SkinSearchView> skinSearchViewProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private Provider<SkinSearchPresenter> skinSearchPresenterProvider;

  private StorageProvider storageProvider;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order follows dependencies: storage before model, model before repository, and repository,
   * view and error handler before the presenter. A provider passed on before its assignment would
   * be null.
   */
  private void initialize(final Builder builder) {
    this.storageProvider = new StorageProvider(builder.appComponent);
    this.skinSearchModelProvider = DoubleCheck.provider(SkinSearchModelFactory.create(storageProvider));
    this.skinSearchDataProvider = DoubleCheck.provider(SkinSearchProvideFactory.create(builder.module, skinSearchModelProvider));
    this.skinSearchViewProvider = DoubleCheck.provider(SkinSearchServiceFactory.create(builder.module));
    // Not wrapped in DoubleCheck, so it delegates to the AppComponent each time.
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.skinSearchPresenterProvider = DoubleCheck.provider(SkinSearchPresenterFactory.create(skinSearchDataProvider, skinSearchViewProvider, errorHandlerProvider));
  }

  /**
   * The presenter is cached by DoubleCheck, so every activity injected through this component
   * receives the same object.
   */
  private SkinListSetSearchActivity injectActivity(SkinListSetSearchActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, skinSearchPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(SkinListSetSearchActivity activity) {
    injectActivity(activity);
  }

  private DaggerSkinListSetSearchComponent(Builder builder) {
    initialize(builder);
  }

  public static final class Builder {
    private SkinSearchModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Fails fast with a NullPointerException on null.
     */
    public Builder setModule(SkinSearchModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The IllegalStateException names the first missing input, with the module checked first.
     */
    public SkinListSetSearchComponent build() {
      if (module == null) {
        throw new IllegalStateException(SkinSearchModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSkinListSetSearchComponent(this);
    }
  }

  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class StorageProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    StorageProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Queries the AppComponent on every call and rejects a null result with a
     * NullPointerException.
     */
    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
