package app.injection;

import app.zalbetor.ZalbeTorModelFactory;
import app.zalbetor.ZalbeTorPresenterFactory;
import app.zalbetor.ZalbeTorView;
import com.android.theme.xiu.app.setskin.search.ZalbeTorActivity;
import com.android.theme.xiu.app.setskin.search.ZalbeTorModel;
import com.android.theme.xiu.app.setskin.search.ZalbeTorPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires ZalbeTorActivity to its presenter. The module here is a ZalbeTorView object itself,
 * not a module class with factory methods.
 */
public final class ZalbeTorComponent implements ZalbeTorComponent2 {
    private RepositoryManagerProvider repositoryManagerProvider;
    private Provider<ZalbeTorModel> zalbeTorModelProvider;
    private Provider<ZalbeTorView> searchRepositoryProvider;
    private RxErrorHandlerProvider errorHandlerProvider;
    private Provider<ZalbeTorPresenter> zalbeTorPresenterProvider;

    /**
     * The declared return type is the builder interface, so callers can only use setAppComponent,
     * setModule and build.
     */
    public static ZalbeTorComponentBuilder builder() {
        return new Builder();
    }

    /**
     * Providers are assigned in dependency order. The presenter factory takes three earlier
     * fields, so it must come last or it would receive nulls.
     */
    private void initialize(final Builder builder) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.zalbeTorModelProvider = DoubleCheck.provider(ZalbeTorModelFactory.create(repositoryManagerProvider));
        // builder.module is never null here, because the constructor is reached only after build()
        // has checked it.
        this.searchRepositoryProvider = InstanceFactory.create(builder.module);
        this.errorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.zalbeTorPresenterProvider = DoubleCheck
                .provider(ZalbeTorPresenterFactory.create(zalbeTorModelProvider::get, searchRepositoryProvider, errorHandlerProvider));
    }

    /**
     * Passes the instance and one presenter from zalbeTorPresenterProvider to
     * BaseActivity_MembersInjector. Returns the same object.
     */
    private ZalbeTorActivity injectZalbeTorActivity(ZalbeTorActivity instance) {
        BaseActivity_MembersInjector.a(instance, zalbeTorPresenterProvider.get());

        return instance;
    }

    @Override
    public void inject(ZalbeTorActivity activity) {
        injectZalbeTorActivity(activity);
    }

    private static final class Builder implements ZalbeTorComponentBuilder {
        private AppComponent appComponent;
        private ZalbeTorView module;

        @Override
        public ZalbeTorComponent2 build() {
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (module == null) {
                throw new IllegalStateException(ZalbeTorView.class.getCanonicalName() + " must be set");
            }
            return new ZalbeTorComponent(this);
        }

        @Override
        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder setModule(ZalbeTorView module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

    }

    /**
     * Private and called only from build(), so initialize always sees both values already set.
     */
    private ZalbeTorComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Calls appComponent on each get() and stores nothing.
     */
    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(appComponent.e(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(appComponent.h(), "Cannot return null from a non-@Nullable component method");
        }
    }

}
