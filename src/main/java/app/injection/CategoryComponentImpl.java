package app.injection;

import app.di.CategoryFactory;
import app.di.CategoryModule;
import app.di.CategoryRepositoryFactory;
import category.CategoryModelFactory;
import category.CategoryPresenterFactory;
import category.CategoryService;
import category.CategoryView;
import com.android.theme.xiu.app.category.list.CategoryFragment;
import com.android.theme.xiu.app.category.list.CategoryModel;
import com.android.theme.xiu.app.category.list.CategoryPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Gives CategoryFragment its presenter, built from the AppComponent and a CategoryModule. Obtain
 * one through builder().
 */
public final class CategoryComponentImpl implements CategoryInjector {
  private Provider<CategoryModel> modelProvider;

  private Provider<CategoryService> serviceProvider;

  private Provider<CategoryView> viewProvider;

  private Provider<CategoryPresenter> presenterProvider;

  private CategoryComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory takes the providers as they are when it is created, so they are assigned in order
   * of use.
   */
  private void initialize(final Builder builder) {
    this.modelProvider =
        DoubleCheck.provider(CategoryModelFactory.create(new RepositoryManagerProvider(builder.appComponent)));
    this.serviceProvider = DoubleCheck.provider(CategoryFactory.create(builder.categoryModule, modelProvider));
    this.viewProvider = DoubleCheck.provider(CategoryRepositoryFactory.create(builder.categoryModule));
    this.presenterProvider =
        DoubleCheck.provider(
            CategoryPresenterFactory.create(
                serviceProvider, viewProvider, new RxErrorHandlerProvider(builder.appComponent)));
  }

  @Override
  public void inject(CategoryFragment fragment) {
    BaseFragment_MembersInjector.injectMPresenter(fragment, presenterProvider.get());
  }

  public static final class Builder {
    private AppComponent appComponent;

    private CategoryModule categoryModule;

    private Builder() {}

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder categoryModule(CategoryModule categoryModule) {
      this.categoryModule = Preconditions.checkNotNull(categoryModule);
      return this;
    }

    public CategoryInjector build() {
      if (categoryModule == null) {
        throw new IllegalStateException(CategoryModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new CategoryComponentImpl(this);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
