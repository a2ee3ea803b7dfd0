/*
 * Injects a QrWallpaperHomePresenter into QrWallpaperHomeFragment. Builder requires a
 * QrWallpaperModule and the AppComponent. initialize wires the AppComponent's repository manager
 * into a QrWallpaperHomeModel, the module and model into a QrWallpaperPresenter2, the module alone
 * into a QrWallpaperView, and those three with the AppComponent's RxErrorHandler into the
 * presenter. Model, both module-made objects and presenter are held in DoubleCheck providers, so
 * they are created on first demand and then shared across every inject call on one component
 * instance.
 */
package app.injection;

import app.di.QrWallpaperHomeProvideFactory;
import app.di.QrWallpaperModule;
import app.di.QrWallpaperServiceFactory;
import com.android.theme.xiu.app.wallpaper.qr.home.QrWallpaperHomeFragment;
import com.android.theme.xiu.app.wallpaper.qr.home.QrWallpaperHomeModel;
import com.android.theme.xiu.app.wallpaper.qr.home.QrWallpaperHomePresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import qrwallpaper.QrWallpaperHomeModel_Factory;
import qrwallpaper.QrWallpaperHomePresenter_Factory;
import qrwallpaper.QrWallpaperPresenter2;
import qrwallpaper.QrWallpaperView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class QrWallpaperHomeComponent implements QrWallpaperHomeFragmentInjector {

    /**
     * QrWallpaperPresenter2 derived from the module and the cached model; the presenter factory is
     * its only reader here.
     */
    private Provider<QrWallpaperPresenter2> repository;

    private Provider<QrWallpaperHomeModel> model;

    private Provider<QrWallpaperView> dataSource;

    /**
     * Plain adapter: each get() asks the AppComponent again, with no caching.
     */
    private ErrorHandlerProvider errorHandlerProvider;

    private ConfigProvider configProvider;

    private Provider<QrWallpaperHomePresenter> presenter;

    /**
     * Reachable only through Builder.build(), so module and component are known to be set when
     * initialize runs.
     */
    private QrWallpaperHomeComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each line depends on fields set above it. configProvider feeds the model, the model feeds
     * the repository, and repository, dataSource and errorHandlerProvider feed the presenter.
     * Moving a line up passes a null provider.
     */
    private void initialize(final Builder builder) {
        this.configProvider = new ConfigProvider(builder.component);
        this.model = DoubleCheck.provider(QrWallpaperHomeModel_Factory.create(configProvider));
        this.repository = DoubleCheck.provider(QrWallpaperHomeProvideFactory.create(builder.module, model));
        this.dataSource = DoubleCheck.provider(QrWallpaperServiceFactory.create(builder.module));
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.component);
        this.presenter =
                DoubleCheck.provider(
                        QrWallpaperHomePresenter_Factory.create(
                                repository, dataSource, errorHandlerProvider));
    }

    @Override
    public void inject(QrWallpaperHomeFragment fragment) {
        // The first call makes DoubleCheck build the presenter chain; a second fragment injected
        // by the same component gets the identical presenter.
        injectFragment(fragment);
    }

    private QrWallpaperHomeFragment injectFragment(QrWallpaperHomeFragment instance) {
        // Sets the fragment's presenter member through the framework's base-fragment injector.
        BaseFragment_MembersInjector.injectMPresenter(instance, presenter.get());
        return instance;
    }

    public static final class Builder {
        private QrWallpaperModule module;

        private AppComponent component;

        private Builder() {
        }

        public Builder module(QrWallpaperModule module) {
            // Fails fast with NullPointerException on null rather than at build().
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder component(AppComponent component) {
            this.component = Preconditions.checkNotNull(component);
            return this;
        }

        /**
         * If either setter was skipped, throws IllegalStateException with the missing type's
         * canonical name, e.g. "app.di.QrWallpaperModule must be set".
         */
        public QrWallpaperHomeFragmentInjector build() {
            if (module == null) {
                throw new IllegalStateException(QrWallpaperModule.class.getCanonicalName() + " must be set");
            }
            if (component == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new QrWallpaperHomeComponent(this);
        }
    }

    private static class ConfigProvider implements Provider<IRepositoryManager> {
        private final AppComponent component;

        ConfigProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public IRepositoryManager get() {
            // Called on every model request until the model is cached. A null repository manager
            // throws NullPointerException with this text.
            return Preconditions.checkNotNull(component.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent component;

        ErrorHandlerProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public RxErrorHandler get() {
            // A null RxErrorHandler from the AppComponent is turned into a NullPointerException.
            return Preconditions.checkNotNull(component.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
