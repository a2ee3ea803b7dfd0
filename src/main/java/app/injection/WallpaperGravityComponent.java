/*
 * Wires a WallpaperGravityPresenter into a WallpaperGravityFragment. The public Builder needs a
 * WallpaperGravityModule and an AppComponent, and returns the result as
 * WallpaperGravityComponent2. initialize links providers step by step. A cached
 * WallpaperGravityModel comes from the repository manager. The module combined with that model
 * yields a cached WallpaperService2, and the module alone yields a cached WallpaperView. All three
 * feed, with the error handler, a cached presenter. Each inject sets that presenter on the
 * fragment's base-class field, so fragments injected by one component share it.
 */
package app.injection;

import app.di.WallpaperGravityBindingFactory;
import app.di.WallpaperGravityModule;
import app.di.WallpaperGravityPresenterFactory;
import com.android.theme.xiu.app.wallpaper.gravity.WallpaperGravityFragment;
import com.android.theme.xiu.app.wallpaper.gravity.WallpaperGravityModel;
import com.android.theme.xiu.app.wallpaper.gravity.WallpaperGravityPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import wallpaper2.WallpaperModelFactory;
import wallpaper2.WallpaperPresenterFactory;
import wallpaper2.WallpaperService2;
import wallpaper2.WallpaperView;

public final class WallpaperGravityComponent implements WallpaperGravityComponent2 {
    /**
     * Pass-through to the AppComponent with no caching; every get() looks the manager up again.
     */
    private RepositoryManagerProvider repositoryManagerProvider;
    /**
     * Created by WallpaperModelFactory from the repository manager provider and kept after the
     * first get().
     */
    private Provider<WallpaperGravityModel> wallpaperGravityModelProvider;
    /**
     * Depends on both the module and the model provider above, which is why it is assigned after
     * the model.
     */
    private Provider<WallpaperService2> gravityRepositoryProvider;
    private Provider<WallpaperView> gravitySourceProvider;
    private RxErrorHandlerProvider errorHandlerProvider;
    /**
     * DoubleCheck keeps one presenter for the lifetime of this component instance.
     */
    private Provider<WallpaperGravityPresenter> wallpaperGravityPresenterProvider;

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The assignment order follows the dependencies. A factory given a field that has not been set
     * yet would receive null, so new bindings must go after their inputs.
     */
    private void initialize(final Builder builder) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.wallpaperGravityModelProvider = DoubleCheck.provider(WallpaperModelFactory.create(repositoryManagerProvider));
        // Despite its name, WallpaperGravityPresenterFactory here produces the WallpaperService2
        // binding. The presenter itself comes from WallpaperPresenterFactory below.
        this.gravityRepositoryProvider = DoubleCheck.provider(WallpaperGravityPresenterFactory.create(builder.module, wallpaperGravityModelProvider));
        // Built from the module alone, independent of the model.
        this.gravitySourceProvider = DoubleCheck.provider(WallpaperGravityBindingFactory.create(builder.module));
        this.errorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.wallpaperGravityPresenterProvider = DoubleCheck
                .provider(WallpaperPresenterFactory.create(gravityRepositoryProvider, gravitySourceProvider, errorHandlerProvider));
    }

    private WallpaperGravityFragment injectWallpaperGravityFragment(WallpaperGravityFragment instance) {
        // The first get() constructs and caches the presenter; later injections receive the same
        // instance.
        BaseFragment_MembersInjector.injectMPresenter(instance, wallpaperGravityPresenterProvider.get());

        return instance;
    }

    @Override
    public void inject(WallpaperGravityFragment fragment) {
        injectWallpaperGravityFragment(fragment);
    }

    public static final class Builder {
        private AppComponent appComponent;
        private WallpaperGravityModule module;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            // Preconditions.checkNotNull throws a NullPointerException on null input, so build()
            // only has to catch setters that were never called.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public WallpaperGravityComponent2 build() {
            // The module is checked first; with neither value set, the exception names
            // WallpaperGravityModule.
            if (module == null) {
                throw new IllegalStateException(WallpaperGravityModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new WallpaperGravityComponent(this);
        }

        public Builder module(WallpaperGravityModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

    }

    private WallpaperGravityComponent(Builder builder) {

        initialize(builder);
    }

    /**
     * Queries the AppComponent for the handler on each get() and throws a NullPointerException
     * carrying the message below if it returns null.
     */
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

}
