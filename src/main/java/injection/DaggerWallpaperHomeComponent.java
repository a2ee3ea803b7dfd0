package injection;

import app.di.WallpaperHomeModelProvidesFactory;
import app.di.WallpaperHomeModule;
import app.di.WallpaperHomeProvidesFactory;
import com.android.theme.xiu.app.wallpaper.home.WallpaperHomeFragment;
import com.android.theme.xiu.app.wallpaper.home.WallpaperHomeModel;
import com.android.theme.xiu.app.wallpaper.home.WallpaperHomePresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import wallpaperhome.WallpaperHomeDataSource;
import wallpaperhome.WallpaperHomeModelFactory;
import wallpaperhome.WallpaperHomePageData;
import wallpaperhome.WallpaperHomePresenterFactory;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires the WallpaperHomeFragment presenter from a parent component AppComponent and a
 * WallpaperHomeModule.
 */
public final class DaggerWallpaperHomeComponent {
    private Provider<WallpaperHomeDataSource> dataSourceProvider;
    private Provider<WallpaperHomePresenter> presenterProvider;
    private Provider<WallpaperHomePageData> pageDataProvider;
    private Provider<WallpaperHomeModel> wallpaperHomeModelProvider;
    /**
     * Holds the RepositoryManagerProvider, the model's only input taken from the parent.
     */
    private RepositoryManagerProvider appComponent;
    private RxErrorHandlerProvider rxErrorHandlerProvider;

    private DaggerWallpaperHomeComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assignment order follows dependencies. A factory handed a field before that field is
     * assigned would receive null.
     */
    private void initialize(final Builder builder) {
        this.appComponent = new RepositoryManagerProvider(builder.appComponent);
        // The model here needs only the repository manager. Other screens also pass Gson and
        // Application.
        this.wallpaperHomeModelProvider =
                DoubleCheck.provider(WallpaperHomeModelFactory.create(appComponent));
        // Built from the module plus the model provider, so it must follow the model.
        this.dataSourceProvider =
                DoubleCheck.provider(
                        WallpaperHomeModelProvidesFactory.create(
                                builder.wallpaperHomeModule, wallpaperHomeModelProvider));
        this.pageDataProvider =
                DoubleCheck.provider(WallpaperHomeProvidesFactory.create(builder.wallpaperHomeModule));
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        // Takes the data source, page data and error handler providers, in that order.
        this.presenterProvider =
                DoubleCheck.provider(
                        WallpaperHomePresenterFactory.create(
                                dataSourceProvider, pageDataProvider, rxErrorHandlerProvider));
    }

    public void inject(WallpaperHomeFragment fragment) {
        injectFragment(fragment);
    }

    private WallpaperHomeFragment injectFragment(WallpaperHomeFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        return instance;
    }

    public static final class Builder {
        private WallpaperHomeModule wallpaperHomeModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * The module is checked before the parent component.
         */
        public DaggerWallpaperHomeComponent build() {
            if (wallpaperHomeModule == null) {
                throw new IllegalStateException(WallpaperHomeModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerWallpaperHomeComponent(this);
        }

        public Builder wallpaperHomeModule(WallpaperHomeModule wallpaperHomeModule) {
            this.wallpaperHomeModule = Preconditions.checkNotNull(wallpaperHomeModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Asks the parent for its repository manager on every get().
     */
    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(
                    appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent appComponent;

        RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(
                    appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
