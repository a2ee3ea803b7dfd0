/*
 * Provides a SkinSearchActivity with its SkinSearchPresenter. builder() hides the private Builder
 * behind SkinSearchComponentBuilder, and callers must set both an AppComponent and a
 * SkinSearchView before build(). Construction runs initialize, which caches a model made from the
 * repository manager, wraps the supplied view as a fixed provider, and builds a cached presenter
 * from these and the error handler. inject then sets that presenter on the activity through the
 * framework's base-activity injector.
 */
package app.injection;

import app.skinsearch.SkinSearchModelFactory;
import app.skinsearch.SkinSearchPresenterFactory;
import app.skinsearch.SkinSearchView;
import com.android.theme.xiu.app.setskin.search.SkinSearchActivity;
import com.android.theme.xiu.app.setskin.search.SkinSearchModel;
import com.android.theme.xiu.app.setskin.search.SkinSearchPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SkinSearchComponent implements SkinSearchComponent2 {
    private RepositoryManagerProvider repositoryManagerProvider;
    /**
     * The cached model; it is passed to the presenter factory only through a method reference
     * below.
     */
    private Provider<SkinSearchModel> skinSearchModelProvider;
    /**
     * Returns the same SkinSearchView given to setModule on every get().
     */
    private Provider<SkinSearchView> searchRepositoryProvider;
    private RxErrorHandlerProvider errorHandlerProvider;
    private Provider<SkinSearchPresenter> skinSearchPresenterProvider;

    public static SkinSearchComponentBuilder builder() {
        return new Builder();
    }

    /**
     * Providers are created in dependency order. Each factory call reads the current field values,
     * so any reordering would hand a null provider to the factory that needs it.
     */
    private void initialize(final Builder builder) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.skinSearchModelProvider = DoubleCheck.provider(SkinSearchModelFactory.create(repositoryManagerProvider));
        this.searchRepositoryProvider = InstanceFactory.create(builder.module);
        this.errorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        // skinSearchModelProvider::get adapts the cached provider into whatever provider type the
        // factory expects. Calls still go through DoubleCheck, so they yield one model instance.
        this.skinSearchPresenterProvider = DoubleCheck
                .provider(SkinSearchPresenterFactory.create(skinSearchModelProvider::get, searchRepositoryProvider, errorHandlerProvider));
    }

    private SkinSearchActivity injectSkinSearchActivity(SkinSearchActivity instance) {
        // Presenter creation happens on the first get(); later activities injected by this
        // component get the same object.
        BaseActivity_MembersInjector.injectMPresenter(instance, skinSearchPresenterProvider.get());

        return instance;
    }

    @Override
    public void inject(SkinSearchActivity activity) {
        injectSkinSearchActivity(activity);
    }

    private static final class Builder implements SkinSearchComponentBuilder {
        private AppComponent appComponent;
        private SkinSearchView module;

        @Override
        public SkinSearchComponent2 build() {
            // appComponent is checked before the module, so an empty builder reports AppComponent
            // first.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (module == null) {
                throw new IllegalStateException(SkinSearchView.class.getCanonicalName() + " must be set");
            }
            return new SkinSearchComponent(this);
        }

        @Override
        public Builder setAppComponent(AppComponent appComponent) {
            // Null fails immediately with a NullPointerException, which means build() only detects
            // setters that were skipped.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder setModule(SkinSearchView module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

    }

    private SkinSearchComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Fetches the handler from the AppComponent on each call and throws a NullPointerException
     * with the message below if it is null.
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
