package injection;

import app.di.ThemeHomeModelFactory;
import app.di.ThemeHomeModule;
import app.di.ThemeHomeViewFactory;
import com.android.theme.xiu.app.themewidget.theme.home.ThemeHomeContract;
import com.android.theme.xiu.app.themewidget.theme.home.ThemeHomeFragment;
import com.android.theme.xiu.app.themewidget.theme.home.ThemeHomeModel;
import com.android.theme.xiu.app.themewidget.theme.home.ThemeHomeModel_Factory;
import com.android.theme.xiu.app.themewidget.theme.home.ThemeHomePresenter;
import com.android.theme.xiu.app.themewidget.theme.home.ThemeHomePresenter_Factory;
import com.jess.arms.base.BaseFragment_MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Wires the ThemeHomeFragment presenter from a parent component AppComponent and a
 * ThemeHomeModule.
 */
public final class DaggerThemeHomeComponent {
    private RepositoryManagerProvider repositoryManagerProvider;
    private Provider<ThemeHomeModel> themeHomeModelProvider;
    private Provider<ThemeHomeContract.Model> provideModelProvider;
    private Provider<ThemeHomeContract.View> provideViewProvider;
    private RxErrorHandlerProvider rxErrorHandlerProvider;
    private Provider<ThemeHomePresenter> themeHomePresenterProvider;

    private DaggerThemeHomeComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assignment order follows dependencies: the model before its contract view of it, both
     * before the presenter.
     */
    private void initialize(final Builder builder) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.themeHomeModelProvider =
                DoubleCheck.provider(ThemeHomeModel_Factory.create(repositoryManagerProvider));
        this.provideModelProvider =
                DoubleCheck.provider(ThemeHomeModelFactory.create(builder.themeHomeModule, themeHomeModelProvider));
        this.provideViewProvider =
                DoubleCheck.provider(ThemeHomeViewFactory.create(builder.themeHomeModule));
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.themeHomePresenterProvider =
                DoubleCheck.provider(
                        ThemeHomePresenter_Factory.create(
                                provideModelProvider, provideViewProvider, rxErrorHandlerProvider));
    }

    public void inject(ThemeHomeFragment fragment) {
        injectThemeHomeFragment(fragment);
    }

    private ThemeHomeFragment injectThemeHomeFragment(ThemeHomeFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, themeHomePresenterProvider.get());
        return instance;
    }

    public static final class Builder {
        private ThemeHomeModule themeHomeModule;

        private AppComponent appComponent;

        private Builder() {
        }

        public DaggerThemeHomeComponent build() {
            if (themeHomeModule == null) {
                throw new IllegalStateException(ThemeHomeModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerThemeHomeComponent(this);
        }

        public Builder themeHomeModule(ThemeHomeModule themeHomeModule) {
            this.themeHomeModule = Preconditions.checkNotNull(themeHomeModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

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
