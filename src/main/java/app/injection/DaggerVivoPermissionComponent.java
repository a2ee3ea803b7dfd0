/*
 * Gives VivoPermissionActivity its presenter, built from an AppComponent and a VivoPermissionView.
 * Unlike the other components here, it uses no error handler. The model is made from three
 * app-wide values, the repository manager, Gson and the Application, and the presenter from that
 * model and the view instance. Only the model and the presenter are memoized; the three app-wide
 * providers call the app component on every get().
 */
package app.injection;

import android.app.Application;

import com.android.theme.xiu.app.permission.vivo.VivoPermissionActivity;
import com.android.theme.xiu.app.permission.vivo.VivoPermissionModel;
import com.android.theme.xiu.app.permission.vivo.VivoPermissionPresenter;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.permission.VivoPermissionModelFactory;
import app.permission.VivoPermissionPresenterFactory;
import app.permission.VivoPermissionView;
import com.jess.arms.integration.IRepositoryManager;

public final class DaggerVivoPermissionComponent implements VivoPermissionActivityInjector {
    private RepositoryManagerProvider repositoryManagerProvider;
    private GsonProvider gsonProvider;
    private ApplicationProvider applicationProvider;
    private Provider<VivoPermissionModel> modelProvider;
    /**
     * Despite its name, wraps the VivoPermissionView given to the builder's module setter as a
     * fixed instance.
     */
    private Provider<VivoPermissionView> builderProvider;
    private Provider<VivoPermissionPresenter> presenterProvider;

    /**
     * Returns the private Builder through the interface type
     * VivoPermissionActivityInjector.Builder.
     */
    public static VivoPermissionActivityInjector.Builder builder() {
        return new Builder();
    }

    /**
     * The three app-component providers must exist before the model factory line, and the model
     * and view providers before the presenter line.
     */
    private void initialize(Builder builder) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        this.modelProvider = DoubleCheck.provider(VivoPermissionModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        this.builderProvider = InstanceFactory.create(builder.module);
        // The presenter factory gets only the model and view providers.
        this.presenterProvider = DoubleCheck.provider(VivoPermissionPresenterFactory.create(this.modelProvider, builderProvider));
    }

    /**
     * The first call builds the presenter, and each later inject on this component receives that
     * same instance.
     */
    private VivoPermissionActivity injectActivity(VivoPermissionActivity vivoPermissionActivity) {
        BaseActivity_MembersInjector.injectMPresenter(vivoPermissionActivity, this.presenterProvider.get());
        return vivoPermissionActivity;
    }

    @Override
    public void inject(VivoPermissionActivity activity) {
        injectActivity(activity);
    }

    /**
     * Private; instances come only from Builder.build(), which checks both inputs first.
     */
    private DaggerVivoPermissionComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Each get() returns appComponent.application(), or throws NullPointerException with the given
     * message when it is null.
     */
    private static class ApplicationProvider implements Provider<Application> {
        private final AppComponent appComponent;

        ApplicationProvider(AppComponent appComponent2) {
            this.appComponent = appComponent2;
        }

        @Override // javax.inject.Provider
        public Application get() {
            return Preconditions.checkNotNull(this.appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pass-through for the app-wide Gson instance.
     */
    private static class GsonProvider implements Provider<Gson> {
        private final AppComponent appComponent;

        GsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override // javax.inject.Provider
        public Gson get() {
            return Preconditions.checkNotNull(this.appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pass-through for repositoryManager().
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
     * The view is stored in a field named module and set through module(...).
     */
    private static final class Builder implements VivoPermissionActivityInjector.Builder {
        private AppComponent appComponent;
        private VivoPermissionView module;

        private Builder() {
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder module(VivoPermissionView module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public VivoPermissionActivityInjector build() {
            // AppComponent is checked before the view, so an empty builder fails naming
            // AppComponent, and a builder with only appComponent fails naming VivoPermissionView.
            if (this.appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            } else if (this.module != null) {
                return new DaggerVivoPermissionComponent(this);
            } else {
                throw new IllegalStateException(VivoPermissionView.class.getCanonicalName() + " must be set");
            }
        }
    }
}
