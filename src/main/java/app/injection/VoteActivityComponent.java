/*
 * Builds the presenter for the vote activity and injects it into that activity. A Builder takes a
 * VoteActivityModule and the AppComponent, and build throws unless both are set. initialize wraps
 * three AppComponent lookups (repository manager, Gson, Application) as providers for the model,
 * then chains the module and model into the VoteModel service. The module supplies the VoteView,
 * and service, view and the RxErrorHandler build the presenter. DoubleCheck memoizes model,
 * service, view and presenter, so one component instance gives every injected activity the same
 * presenter.
 */
package app.injection;

import app.di.PageProviderFactory;
import app.di.VoteActivityModule;

import com.android.theme.xiu.app.vote.VoteActivity;
import com.android.theme.xiu.app.vote.VoteActivityModel;
import com.android.theme.xiu.app.vote.VoteActivityPresenter;
import com.google.gson.Gson;

import android.app.Application;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import vote.VoteActivityModelFactory;
import vote.VoteActivityPresenterFactory;
import vote.VoteModel;
import vote.VoteView;

public final class VoteActivityComponent implements VoteActivityInjector {
    private Provider<VoteActivityModel> modelProvider;
    private Provider<VoteModel> serviceProvider;
    private Provider<VoteView> viewProvider;
    private Provider<VoteActivityPresenter> presenterProvider;
    private ApiServiceProvider apiServiceProvider;
    private GsonProvider gsonProvider;
    private ApplicationProvider applicationProvider;
    private ErrorHandlerProvider errorHandlerProvider;

    private VoteActivityComponent(Builder builder) {
        this.initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The three adapters are created first because the model factory on the next line takes all of
     * them. Each later step likewise uses fields set above it, so the order cannot change without
     * passing nulls.
     */
    private void initialize(final Builder builder) {
        this.apiServiceProvider = new ApiServiceProvider(builder.component);
        this.gsonProvider = new GsonProvider(builder.component);
        this.applicationProvider = new ApplicationProvider(builder.component);
        // The model gets providers rather than values, so the repository manager, Gson and
        // Application are read from the AppComponent only when these providers are asked.
        this.modelProvider = DoubleCheck.provider(VoteActivityModelFactory.create(this.apiServiceProvider, this.gsonProvider, this.applicationProvider));
        // The fully qualified name is required because the imported vote.VoteActivityModelFactory
        // shares the simple name. This factory takes the module and the memoized model and yields
        // the VoteModel service.
        this.serviceProvider = DoubleCheck.provider(app.di.VoteActivityModelFactory.create(builder.module, this.modelProvider));
        this.viewProvider = DoubleCheck.provider(PageProviderFactory.create(builder.module));
        // Left unmemoized, so every get asks the AppComponent for the RxErrorHandler again.
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.component);
        this.presenterProvider = DoubleCheck.provider(VoteActivityPresenterFactory.create(this.serviceProvider, this.viewProvider, this.errorHandlerProvider));
    }

    @Override
    public void inject(VoteActivity activity) {
        injectActivity(activity);
    }

    private VoteActivity injectActivity(VoteActivity instance) {
        // The first get creates the whole memoized chain; later injections reuse the cached
        // presenter.
        BaseActivity_MembersInjector.injectMPresenter(instance, this.presenterProvider.get());
        return instance;
    }

    /**
     * Turns AppComponent.rxErrorHandler() into a Provider and throws a NullPointerException when
     * it returns null.
     */
    private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        ErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(this.appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Turns AppComponent.application() into a Provider for the model, with the same null check.
     */
    private static class ApplicationProvider implements Provider<Application> {
        private final AppComponent appComponent;

        ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(this.appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Turns AppComponent.gson() into a Provider for the model, with the same null check.
     */
    private static class GsonProvider implements Provider<Gson> {
        private final AppComponent appComponent;

        GsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(this.appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Turns AppComponent.repositoryManager() into a Provider for the model, with the same null
     * check.
     */
    private static class ApiServiceProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        ApiServiceProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(this.appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class Builder {
        private VoteActivityModule module;
        private AppComponent component;

        private Builder() {
        }

        /**
         * The module is tested first, so with neither value set the exception mentions only the
         * module.
         */
        public VoteActivityInjector build() {
            if (this.module == null) {
                throw new IllegalStateException(VoteActivityModule.class.getCanonicalName() + " must be set");
            } else if (this.component == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else {
                return new VoteActivityComponent(this);
            }
        }

        /**
         * Null arguments are rejected here, so build only ever detects values that were never set.
         */
        public Builder setModule(VoteActivityModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setComponent(AppComponent component) {
            this.component = Preconditions.checkNotNull(component);
            return this;
        }

        static VoteActivityModule getModule(Builder x0) {
            return x0.module;
        }

        static AppComponent getComponent(Builder x0) {
            return x0.component;
        }
    }
}
