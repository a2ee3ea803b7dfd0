/*
 * Gives SkinListSetActivity its SkinListSetActivityPresenter. Builder takes a SkinListSetModule2
 * and the AppComponent, and build() insists on both. initialize feeds the AppComponent's
 * repository manager into a SkinListSetActivityModel, the module and that model into a
 * HomeEnterListModel, the module into a VideoListView, and the three with the AppComponent's
 * RxErrorHandler into the presenter. DoubleCheck wraps the model, both module-made objects and the
 * presenter, so each is constructed on first use and the same instance is returned afterwards for
 * every activity this component injects.
 */
package app.injection;

import app.di.SkinListSetModelFactory;
import app.di.SkinListSetModule2;
import app.di.SkinListSetViewFactory;
import app.skinlist.HomeEnterListModel;
import app.skinlist.SkinListSetActivityModelFactory;
import app.skinlist.SkinListSetActivityPresenterFactory;
import app.skinlist.VideoListView;
import com.android.theme.xiu.app.setskin.skinlistset.SkinListSetActivity;
import com.android.theme.xiu.app.setskin.skinlistset.SkinListSetActivityModel;
import com.android.theme.xiu.app.setskin.skinlistset.SkinListSetActivityPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SkinListSetActivityComponent implements SkinListSetInjector {

    /**
     * HomeEnterListModel made from the module and the cached activity model; only the presenter
     * factory consumes it.
     */
    private Provider<HomeEnterListModel> repository;

    private Provider<SkinListSetActivityModel> model;

    private Provider<VideoListView> dataSource;

    /**
     * Uncached: every get() retrieves the RxErrorHandler from the AppComponent again.
     */
    private ErrorHandlerProvider errorHandlerProvider;

    private ConfigProvider configProvider;

    private Provider<SkinListSetActivityPresenter> presenter;

    /**
     * Private, so the only way in is Builder.build(), which has already checked both inputs.
     */
    private SkinListSetActivityComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order is forced by the data flow. The model needs configProvider, the repository needs the
     * model, and the presenter needs repository, dataSource and errorHandlerProvider. Any field
     * read before assignment would still be null.
     */
    private void initialize(final Builder builder) {
        this.configProvider = new ConfigProvider(builder.component);
        this.model = DoubleCheck.provider(SkinListSetActivityModelFactory.create(configProvider));
        this.repository = DoubleCheck.provider(SkinListSetModelFactory.create(builder.module, model));
        this.dataSource = DoubleCheck.provider(SkinListSetViewFactory.create(builder.module));
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.component);
        this.presenter =
                DoubleCheck.provider(
                        SkinListSetActivityPresenterFactory.create(
                                repository, dataSource, errorHandlerProvider));
    }

    @Override
    public void inject(SkinListSetActivity activity) {
        // The first call triggers construction of the presenter and everything beneath it; later
        // activities injected by this component share that presenter.
        injectActivity(activity);
    }

    private SkinListSetActivity injectActivity(SkinListSetActivity instance) {
        // Uses the framework's base-activity injector, since this target is an activity rather
        // than a fragment.
        BaseActivity_MembersInjector.injectMPresenter(instance, presenter.get());
        return instance;
    }

    public static final class Builder {
        private SkinListSetModule2 module;

        private AppComponent component;

        private Builder() {
        }

        public Builder module(SkinListSetModule2 module) {
            // A null module throws NullPointerException here.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder component(AppComponent component) {
            this.component = Preconditions.checkNotNull(component);
            return this;
        }

        /**
         * Throws IllegalStateException, for example "app.di.SkinListSetModule2 must be set", when
         * the module or the component is missing.
         */
        public SkinListSetInjector build() {
            if (module == null) {
                throw new IllegalStateException(SkinListSetModule2.class.getCanonicalName() + " must be set");
            }
            if (component == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new SkinListSetActivityComponent(this);
        }
    }

    private static class ConfigProvider implements Provider<IRepositoryManager> {
        private final AppComponent component;

        ConfigProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public IRepositoryManager get() {
            // No caching at this level. A null repository manager is rejected with
            // NullPointerException and this message.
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
            // Same null check, applied to the RxErrorHandler on each request.
            return Preconditions.checkNotNull(component.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
