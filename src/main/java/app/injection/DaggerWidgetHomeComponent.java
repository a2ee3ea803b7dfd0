/*
 * Produces WidgetHomeFragment's presenter from a WidgetHomeModule and an AppComponent and sets it
 * on the fragment. The repository manager feeds WidgetHomeModel. The module turns that into a
 * WidgetHomeContract.Model and supplies a WidgetHomeContract.View, and both join the error handler
 * in the presenter factory. The memoized providers create their value on the first get(), once per
 * component.
 */
package app.injection;

import com.android.theme.xiu.app.themewidget.widget.home.WidgetHomeContract;
import com.android.theme.xiu.app.themewidget.widget.home.WidgetHomeFragment;
import com.android.theme.xiu.app.themewidget.widget.home.WidgetHomeModel;
import com.android.theme.xiu.app.themewidget.widget.home.WidgetHomeModel_Factory;
import com.android.theme.xiu.app.themewidget.widget.home.WidgetHomePresenter;
import com.android.theme.xiu.app.themewidget.widget.home.WidgetHomePresenter_Factory;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import app.di.WidgetHomeFactory;
import app.di.WidgetHomeModule;
import app.di.WidgetHomeViewFactory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.integration.IRepositoryManager;

public final class DaggerWidgetHomeComponent implements WidgetHomeFragmentInjector {
    private RepositoryManagerProvider repositoryManagerProvider;
    /**
     * Concrete model, wrapped so its factory runs at most once per component.
     */
    private Provider<WidgetHomeModel> modelProvider;
    /**
     * Module-derived contract model built from modelProvider; the presenter depends on this rather
     * than on the concrete model.
     */
    private Provider<WidgetHomeContract.Model> contractModelProvider;
    private Provider<WidgetHomeContract.View> contractViewProvider;
    private RxErrorHandlerProvider errorHandlerProvider;
    private Provider<WidgetHomePresenter> presenterProvider;

    private DaggerWidgetHomeComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Call module(...) and appComponent(...) with non-null values, then build(), which returns the
     * injector interface.
     */
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(WidgetHomeFragment fragment) {
        injectFragment(fragment);
    }

    /**
     * Assignment order mirrors the dependency chain; swapping the contract-model and model lines
     * would pass a null modelProvider.
     */
    private void initialize(final Builder builder) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.modelProvider = DoubleCheck.provider(WidgetHomeModel_Factory.create(this.repositoryManagerProvider));
        this.contractModelProvider = DoubleCheck.provider(WidgetHomeFactory.create(builder.module, this.modelProvider));
        this.contractViewProvider = DoubleCheck.provider(WidgetHomeViewFactory.create(builder.module));
        this.errorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.presenterProvider = DoubleCheck.provider(WidgetHomePresenter_Factory.create(this.contractModelProvider, this.contractViewProvider, this.errorHandlerProvider));
    }

    /**
     * Injecting two fragments with one component gives them the same presenter; build a new
     * component to get a separate one.
     */
    private WidgetHomeFragment injectFragment(WidgetHomeFragment widgetHomeFragment) {
        BaseFragment_MembersInjector.injectMPresenter(widgetHomeFragment, this.presenterProvider.get());
        return widgetHomeFragment;
    }

    /**
     * Delegates each get() to repositoryManager() and converts a null result into
     * NullPointerException with the fixed message.
     */
    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent2) {
            this.appComponent = appComponent2;
        }

        @Override // javax.inject.Provider
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(this.appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same null-checked delegation for rxErrorHandler().
     */
    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        RxErrorHandlerProvider(AppComponent appComponent2) {
            this.appComponent = appComponent2;
        }

        @Override // javax.inject.Provider
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(this.appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Holds the inputs until build(); the setters reject null arguments with NullPointerException.
     */
    public static final class Builder {
        private WidgetHomeModule module;
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder module(WidgetHomeModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public WidgetHomeFragmentInjector build() {
            // The module check runs first: an empty builder throws an IllegalStateException naming
            // WidgetHomeModule, and a builder with only the module set names AppComponent.
            if (this.module == null) {
                throw new IllegalStateException(WidgetHomeModule.class.getCanonicalName() + " must be set");
            } else if (this.appComponent != null) {
                return new DaggerWidgetHomeComponent(this);
            } else {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
        }
    }
}
