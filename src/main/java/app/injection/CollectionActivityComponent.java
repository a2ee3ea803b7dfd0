/*
 * Supplies CollectionActivity with a CollectionPresenter assembled from a CollectionModule and the
 * AppComponent. Once the Builder has both parts, initialize builds five linked providers: the
 * repository manager goes to CollectionModel, that model plus the module go to
 * CollectionDataSource, the module goes to CollectionView, and those with the RxErrorHandler go to
 * the presenter. Values behind DoubleCheck are made once, on first request, and kept for the life
 * of this component, so repeated injects share one presenter.
 */
package app.injection;

import app.collection.CollectionDataSource;
import app.collection.CollectionModelFactory;
import app.collection.CollectionPresenterFactory;
import app.collection.CollectionView;
import app.di.CollectionModule;
import app.di.CollectionViewFactory;
import com.android.theme.xiu.app.collection.CollectionActivity;
import com.android.theme.xiu.app.collection.CollectionModel;
import com.android.theme.xiu.app.collection.CollectionPresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CollectionActivityComponent implements CollectionActivityInjector {
  private Provider<CollectionModel> modelProvider;

  private Provider<CollectionDataSource> repositoryProvider;

  private Provider<CollectionView> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<CollectionPresenter> presenterProvider;

  /**
   * Built first in initialize, because the model provider is created from it.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private CollectionActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Every factory call reads fields set on earlier lines, so the order of these assignments must
   * follow the dependencies.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.modelProvider =
        DoubleCheck.provider(CollectionModelFactory.create(repositoryManagerProvider));
    // Two classes named CollectionPresenterFactory are in use. The one from app.di is written
    // fully qualified here, while the imported app.collection one builds the presenter below.
    this.repositoryProvider =
        DoubleCheck.provider(
            app.di.CollectionPresenterFactory.create(builder.module, modelProvider));
    this.viewProvider =
        DoubleCheck.provider(
            CollectionViewFactory.create(
                builder.module));
    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(builder.appComponent);
    this.presenterProvider =
        DoubleCheck.provider(
            CollectionPresenterFactory.create(
                repositoryProvider, viewProvider, rxErrorHandlerProvider));
  }

  private CollectionActivity injectActivity(CollectionActivity instance) {
    // The injected presenter is the DoubleCheck-cached one, created by the first call.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(CollectionActivity activity) {
    injectActivity(activity);
  }

  public static final class Builder {
    private CollectionModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException for a missing module first, then for a missing app component.
     * For example, calling setAppComponent alone still fails, naming CollectionModule.
     */
    public CollectionActivityInjector build() {
      if (module == null) {
        throw new IllegalStateException(CollectionModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new CollectionActivityComponent(this);
    }

    /**
     * A null argument fails here with NullPointerException, so build() only has to catch parts
     * that were never set.
     */
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Same null rule as the app-component setter. A repeated call replaces the module.
     */
    public Builder setModule(CollectionModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }

  /**
   * Every get() calls repositoryManager() on the app component again.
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
   * Every get() calls rxErrorHandler() on the app component again.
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
