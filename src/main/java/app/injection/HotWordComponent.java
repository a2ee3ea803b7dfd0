/*
 * Wires a HotWordPresenter into a HotWordFragment. The Builder takes an AppComponent and a
 * HotWordModule and returns the component through the HotWordComponent2 interface. Construction
 * runs initialize, which chains providers from the app-wide repository manager to a cached model,
 * then to a SearchVideoService and a SearchVideoView derived from the module, and finally to the
 * presenter. inject fetches the cached presenter and sets it through the framework's base-fragment
 * injector, so repeated injections from one component share a presenter.
 */
package app.injection;

import app.di.HotWordModule;
import app.di.HotWordViewFactory;
import app.search.HotWordModelFactory;
import app.search.HotWordPresenterFactory;
import app.search.SearchVideoService;
import app.search.SearchVideoView;
import com.android.theme.xiu.app.search.hotword.HotWordFragment;
import com.android.theme.xiu.app.search.hotword.HotWordModel;
import com.android.theme.xiu.app.search.hotword.HotWordPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HotWordComponent implements HotWordComponent2 {
    /**
     * Uncached bridge to appComponent.repositoryManager(); every get() repeats the lookup.
     */
    private RepositoryManagerProvider repositoryManagerProvider;
    private Provider<HotWordModel> hotWordModelProvider;
    private Provider<SearchVideoService> hotWordLocalSourceProvider;
    private Provider<SearchVideoView> hotWordRemoteSourceProvider;
    private RxErrorHandlerProvider errorHandlerProvider;
    /**
     * DoubleCheck-scoped: one presenter per component instance.
     */
    private Provider<HotWordPresenter> hotWordPresenterProvider;

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters because each factory captures the provider fields that exist at that moment; a
     * provider used before its assignment line would be captured as null.
     */
    private void initialize(final Builder builder) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.hotWordModelProvider = DoubleCheck.provider(HotWordModelFactory.create(repositoryManagerProvider));
        // Fully qualified because two classes share the simple name HotWordPresenterFactory. The
        // app.di one turns the module and model into the SearchVideoService binding, and the
        // imported app.search one builds the presenter below.
        this.hotWordLocalSourceProvider = DoubleCheck.provider(app.di.HotWordPresenterFactory.create(builder.module, hotWordModelProvider));
        // Uses only the module.
        this.hotWordRemoteSourceProvider = DoubleCheck.provider(HotWordViewFactory.create(builder.module));
        this.errorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.hotWordPresenterProvider = DoubleCheck
                .provider(HotWordPresenterFactory.create(hotWordLocalSourceProvider, hotWordRemoteSourceProvider, errorHandlerProvider));
    }

    private HotWordFragment injectHotWordFragment(HotWordFragment instance) {
        // The first call creates and caches the presenter; later calls return the same one.
        BaseFragment_MembersInjector.injectMPresenter(instance, hotWordPresenterProvider.get());

        return instance;
    }

    @Override
    public void inject(HotWordFragment fragment) {
        injectHotWordFragment(fragment);
    }

    public static final class Builder {
        private AppComponent appComponent;
        private HotWordModule module;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            // Preconditions.checkNotNull throws a NullPointerException at once, so passing null
            // never reaches build().
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public HotWordComponent2 build() {
            // The module is checked first: calling build() with nothing set reports HotWordModule,
            // not AppComponent.
            if (module == null) {
                throw new IllegalStateException(HotWordModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new HotWordComponent(this);
        }

        public Builder module(HotWordModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

    }

    private HotWordComponent(Builder builder) {

        initialize(builder);
    }

    /**
     * Re-reads the handler from the AppComponent on each get() and fails with a
     * NullPointerException if it is null.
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
