package app.injection;

import app.di.DynamicsCategoryModelFactory;
import app.di.DynamicsCategoryModule;
import app.di.DynamicsCategoryViewFactory;
import category.di.CategoryListModel2;
import category.di.CategoryListView;
import category.di.DynamicsCategoryPresenterFactory;
import com.android.theme.xiu.app.category.categorylist.DynamicsCategoryModel;
import com.android.theme.xiu.app.category.categorylist.DynamicsCategoryPresenter;
import com.android.theme.xiu.app.category.categorylist.DynamicsFragment;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Gives DynamicsFragment its presenter, built from the AppComponent and a DynamicsCategoryModule.
 * Obtain one through builder().
 */
public final class DynamicsComponentImpl implements DynamicsFragmentInjector {
  private Provider<DynamicsCategoryModel> modelProvider;

  private Provider<CategoryListModel2> repositoryProvider;

  private Provider<CategoryListView> viewProvider;

  private Provider<DynamicsCategoryPresenter> presenterProvider;

  private DynamicsComponentImpl(Builder builder) {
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
    Provider<IRepositoryManager> repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.modelProvider =
        DoubleCheck.provider(category.di.DynamicsCategoryModelFactory.create(repositoryManagerProvider));
    this.repositoryProvider =
        DoubleCheck.provider(DynamicsCategoryModelFactory.create(builder.dynamicsCategoryModule, modelProvider));
    this.viewProvider =
        DoubleCheck.provider(DynamicsCategoryViewFactory.create(builder.dynamicsCategoryModule));
    this.presenterProvider =
        DoubleCheck.provider(
            DynamicsCategoryPresenterFactory.create(
                repositoryProvider, viewProvider, new RxErrorHandlerProvider(builder.appComponent)));
  }

  @Override
  public void inject(DynamicsFragment fragment) {
    BaseFragment_MembersInjector.injectMPresenter(fragment, presenterProvider.get());
  }

  public static final class Builder {
    private AppComponent appComponent;

    private DynamicsCategoryModule dynamicsCategoryModule;

    private Builder() {}

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public Builder dynamicsCategoryModule(DynamicsCategoryModule dynamicsCategoryModule) {
      this.dynamicsCategoryModule = Preconditions.checkNotNull(dynamicsCategoryModule);
      return this;
    }

    public DynamicsFragmentInjector build() {
      if (dynamicsCategoryModule == null) {
        throw new IllegalStateException(DynamicsCategoryModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DynamicsComponentImpl(this);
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
