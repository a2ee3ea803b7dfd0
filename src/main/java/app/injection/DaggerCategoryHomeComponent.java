/*
 * Supplies CategoryHomeFragment with its presenter, built from a CategoryHomeModule and an
 * AppComponent. The app component's repository manager feeds the concrete model. The module
 * derives the contract repository from that model and provides the view, and those two plus the
 * error handler go into the presenter factory. build() needs both inputs, and each inject call
 * reads the presenter from a DoubleCheck provider.
 */
package app.injection;

import categoryhome.CategoryHomeModelFactory;
import categoryhome.CategoryHomePresenterFactory;
import categoryhome.CategoryHomeRepository;
import categoryhome.CategoryHomeView;
import com.android.theme.xiu.app.category.home.CategoryHomeFragment;
import com.android.theme.xiu.app.category.home.CategoryHomeModel;
import com.android.theme.xiu.app.category.home.CategoryHomePresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import app.di.CategoryHomeModule;
import app.di.CategoryHomeProvideFactory;
import app.di.CategoryHomeServiceFactory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.integration.IRepositoryManager;

public final class DaggerCategoryHomeComponent implements CategoryHomeInjector {
    private RepositoryManagerProvider repositoryManagerProvider;
    private Provider<CategoryHomeModel> modelProvider;
    /**
     * Holds the CategoryHomeRepository that the module makes from the concrete model, not the
     * model itself.
     */
    private Provider<CategoryHomeRepository> contractModelProvider;
    private Provider<CategoryHomeView> contractViewProvider;
    private RxErrorHandlerProvider errorHandlerProvider;
    private Provider<CategoryHomePresenter> presenterProvider;

    private DaggerCategoryHomeComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Start here: call module(...) and appComponent(...) in either order, then build().
     */
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(CategoryHomeFragment fragment) {
        injectCategoryHomeFragment(fragment);
    }

    /**
     * The app component is only stored inside the small provider classes here; its methods run
     * when those providers' get() is called.
     */
    private void initialize(Builder builder) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.modelProvider = DoubleCheck.provider(CategoryHomeModelFactory.create(repositoryManagerProvider));
        this.contractModelProvider = DoubleCheck.provider(CategoryHomeProvideFactory.create(builder.module, modelProvider));
        this.contractViewProvider = DoubleCheck.provider(CategoryHomeServiceFactory.create(builder.module));
        this.errorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        // The presenter takes the contract repository and the view, not the concrete model, plus
        // the unmemoized error handler provider.
        this.presenterProvider = DoubleCheck.provider(CategoryHomePresenterFactory.create(contractModelProvider, contractViewProvider, errorHandlerProvider));
    }

    /**
     * Returns the same fragment it received, after setting its presenter through
     * BaseFragment_MembersInjector.
     */
    private CategoryHomeFragment injectCategoryHomeFragment(CategoryHomeFragment categoryHomeFragment) {
        BaseFragment_MembersInjector.injectMPresenter(categoryHomeFragment, this.presenterProvider.get());
        return categoryHomeFragment;
    }

    /**
     * Each get() reads repositoryManager() from the app component anew and turns a null result
     * into a NullPointerException with a fixed message.
     */
    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override // javax.inject.Provider
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(this.appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same null-checked pass-through, here for rxErrorHandler().
     */
    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override // javax.inject.Provider
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(this.appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Setters throw NullPointerException on null and return this for chaining; a second call
     * replaces the first value.
     */
    public static final class Builder {
        private CategoryHomeModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder module(CategoryHomeModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public CategoryHomeInjector build() {
            // Example: a builder with only appComponent set throws an IllegalStateException whose
            // message is CategoryHomeModule's canonical name followed by " must be set".
            if (this.module == null) {
                throw new IllegalStateException(CategoryHomeModule.class.getCanonicalName() + " must be set");
            } else if (this.appComponent != null) {
                return new DaggerCategoryHomeComponent(this);
            } else {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
        }
    }
}
