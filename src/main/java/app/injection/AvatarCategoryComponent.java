/*
 * Supplies AvatarCategoryFragment with its presenter by chaining providers. Builder takes an
 * AvatarCategoryModule and the shared AppComponent, and build() checks both before the private
 * constructor runs initialize. initialize feeds the AppComponent's repository manager into the
 * model, the model and module into the two objects the presenter takes, and those plus the
 * AppComponent's error handler into the presenter. The model, both module-built objects and the
 * presenter sit behind DoubleCheck, so each is made once on first request and reused for every
 * later inject on the same component.
 */
package app.injection;

import app.avatar.AvatarCategoryModel_Factory;
import app.avatar.AvatarCategoryPresenter_Factory;
import app.avatar.CategoryModel2;
import app.avatar.CategoryView;
import app.di.AvatarCategoryModule;
import app.di.AvatarCategoryPresenterFactory;
import app.di.CategoryBindingFactory;
import com.android.theme.xiu.app.category.avatar.AvatarCategoryFragment;
import com.android.theme.xiu.app.category.avatar.AvatarCategoryModel;
import com.android.theme.xiu.app.category.avatar.AvatarCategoryPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AvatarCategoryComponent implements AvatarCategoryFragmentInjector {
  /**
   * Made from the module and the cached model; in this class only the presenter factory reads it.
   */
  private Provider<CategoryModel2> repository;

  private Provider<AvatarCategoryModel> model;

  private Provider<CategoryView> dataSource;

  /**
   * Not cached: every get() goes back to the AppComponent for its RxErrorHandler.
   */
  private ErrorHandlerProvider errorHandlerProvider;

  private ConfigProvider configProvider;

  private Provider<AvatarCategoryPresenter> presenter;

  private AvatarCategoryComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Steps run in dependency order. Each provider field must be assigned before the line that
   * passes it on, or that factory would receive null.
   */
  private void initialize(final Builder builder) {
    this.configProvider = new ConfigProvider(builder.component);
    this.model = DoubleCheck.provider(AvatarCategoryModel_Factory.create(configProvider));
    this.repository = DoubleCheck.provider(AvatarCategoryPresenterFactory.create(builder.module, model));
    this.dataSource = DoubleCheck.provider(CategoryBindingFactory.create(builder.module));
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.component);
    this.presenter =
        DoubleCheck.provider(
            AvatarCategoryPresenter_Factory.create(
                repository, dataSource, errorHandlerProvider));
  }

  @Override
  public void inject(AvatarCategoryFragment fragment) {
    // The first call resolves the whole chain, down to the AppComponent's repository manager.
    // Later calls on this component get the same presenter.
    injectFragment(fragment);
  }

  private AvatarCategoryFragment injectFragment(AvatarCategoryFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, presenter.get());
    return instance;
  }

  public static final class Builder {
    private AvatarCategoryModule module;

    private AppComponent component;

    private Builder() {}

    public Builder module(AvatarCategoryModule module) {
      // A null argument fails here with NullPointerException, before build() is reached.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder component(AppComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    /**
     * A field never set throws IllegalStateException naming its type, for example
     * "app.di.AvatarCategoryModule must be set".
     */
    public AvatarCategoryFragmentInjector build() {
      if (module == null) {
        throw new IllegalStateException(AvatarCategoryModule.class.getCanonicalName() + " must be set");
      }
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new AvatarCategoryComponent(this);
    }
  }

  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent component;

    ErrorHandlerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public RxErrorHandler get() {
      // A null from the AppComponent becomes a NullPointerException with this message, so no null
      // dependency is passed on.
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
      return Preconditions.checkNotNull(component.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
