/*
 * Assembles the presenter for a CategoryListFragment out of an AppComponent and a
 * CategoryListModule. The Builder collects both, and build() refuses to continue without either.
 * The constructor then runs initialize to link providers: the app's repository manager feeds a
 * CategoryListModel, and the module turns that model into a VideoListModel2 and supplies a
 * VideoListView. Those two join the app's RxErrorHandler in the presenter, which inject hands to
 * the fragment through BaseFragment_MembersInjector.
 */
package app.injection;

import app.di.CategoryListModule;
import app.di.CategoryListServiceFactory;
import app.special.di.CategoryListModelFactory;
import app.special.di.CategoryListPresenterFactory;
import app.special.di.VideoListModel2;
import app.special.di.VideoListView;
import com.android.theme.xiu.app.special.list.CategoryListFragment;
import com.android.theme.xiu.app.special.list.CategoryListModel;
import com.android.theme.xiu.app.special.list.CategoryListPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.integration.IRepositoryManager;

public final class CategoryListComponent implements CategoryListFragmentInjector {
  private Provider<CategoryListModel> modelProvider;

  private Provider<VideoListModel2> repositoryProvider;

  private Provider<VideoListView> serviceProvider;

  private AppManagerProvider appProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private Provider<CategoryListPresenter> presenterProvider;

  private CategoryListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call receives the provider fields as they stand at that moment, so a provider has
   * to be assigned before any later line passes it on; reordering these steps would pass a null
   * reference.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appProvider = new AppManagerProvider(builder.appComponent);
    // DoubleCheck caches the first value it produces, so one CategoryListModel serves this
    // component for its lifetime.
    this.modelProvider = DoubleCheck.provider(CategoryListModelFactory.create(appProvider));
    // Written fully qualified because the import already binds the simple name
    // CategoryListModelFactory to the app.special.di class used just above.
    this.repositoryProvider =
        DoubleCheck.provider(
            app.di.CategoryListModelFactory.create(builder.repositoryModule, modelProvider));
    this.serviceProvider =
        DoubleCheck.provider(CategoryListServiceFactory.create(builder.repositoryModule));
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.presenterProvider =
        DoubleCheck.provider(
            CategoryListPresenterFactory.create(
                repositoryProvider,
                serviceProvider,
                errorHandlerProvider));
  }

  /**
   * The presenter comes from a DoubleCheck provider, so every fragment injected through this same
   * component receives one shared presenter instance.
   */
  private CategoryListFragment injectFragment(CategoryListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(CategoryListFragment fragment) {
    injectFragment(fragment);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private CategoryListModule repositoryModule;

    private Builder() {}
    
    /**
     * The module is checked before the AppComponent, so with neither set the message names
     * CategoryListModule. Both setters reject null, so these checks only fire when a setter was
     * never called.
     */
    public CategoryListFragmentInjector build() {
      if (repositoryModule == null) {
        throw new IllegalStateException(CategoryListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new CategoryListComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      // checkNotNull throws NullPointerException at once for a null argument.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder repositoryModule(CategoryListModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }
  }

  /**
   * Asks the AppComponent for its repository manager on every get() rather than holding one; a
   * null answer becomes a NullPointerException carrying the message below.
   */
  private static class AppManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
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
}
