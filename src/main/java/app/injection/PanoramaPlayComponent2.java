/*
 * Supplies a PanoramaPlayFragment with its PanoramaPlayPresenter. Callers reach the private
 * Builder only through PanoramaPlayComponent.Builder via builder(). They must set an AppComponent
 * and a PanoramaModule before build(), which then constructs the component and runs initialize.
 * That step caches a model built from the repository manager, exposes the module instance itself
 * as a provider, and combines both with the error handler into a cached presenter that inject
 * assigns to the fragment.
 */
package app.injection;

import app.panorama.PanoramaModule;
import app.panorama.PanoramaPlayModelFactory;
import app.panorama.PanoramaPlayPresenterFactory;
import com.android.theme.xiu.app.play.panorama.PanoramaPlayFragment;
import com.android.theme.xiu.app.play.panorama.PanoramaPlayModel;
import com.android.theme.xiu.app.play.panorama.PanoramaPlayPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PanoramaPlayComponent2 implements PanoramaPlayComponent {
    private RepositoryManagerProvider repositoryManagerProvider;
    private Provider<PanoramaPlayModel> panoramaPlayModelProvider;
    /**
     * Always yields the exact PanoramaModule passed to the builder.
     */
    private Provider<PanoramaModule> panoramaSourceProvider;
    private RxErrorHandlerProvider errorHandlerProvider;
    /**
     * Scoped by DoubleCheck, so all fragments injected by one component share this presenter.
     */
    private Provider<PanoramaPlayPresenter> panoramaPlayPresenterProvider;

    public static PanoramaPlayComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Fields are assigned in dependency order; each factory is given providers that already exist,
     * so moving a line above its inputs would pass null.
     */
    private void initialize(final Builder builder) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.panoramaPlayModelProvider = DoubleCheck.provider(PanoramaPlayModelFactory.create(repositoryManagerProvider));
        // InstanceFactory returns the stored module on every get() and needs no caching wrapper.
        // The builder has already made sure the module is not null.
        this.panoramaSourceProvider = InstanceFactory.create(builder.module);
        this.errorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        this.panoramaPlayPresenterProvider = DoubleCheck
                .provider(PanoramaPlayPresenterFactory.create(panoramaPlayModelProvider, panoramaSourceProvider, errorHandlerProvider));
    }

    @Override
    public void inject(PanoramaPlayFragment panoramaPlayFragment) {
        injectPanoramaPlayFragment(panoramaPlayFragment);
    }

    /**
     * Declared private, so code outside the class obtains it only through builder() and the
     * interface type.
     */
    private static final class Builder implements PanoramaPlayComponent.Builder {
        private AppComponent appComponent;
        private PanoramaModule module;

        @Override
        public PanoramaPlayComponent build() {
            // Unlike some sibling components, appComponent is checked first, so an empty builder
            // reports AppComponent as missing.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (module == null) {
                throw new IllegalStateException(PanoramaModule.class.getCanonicalName() + " must be set");
            }
            return new PanoramaPlayComponent2(this);
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            // Rejects null immediately with a NullPointerException instead of deferring to
            // build().
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Builder panoramaModule(PanoramaModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

    }

    private PanoramaPlayComponent2(Builder builder) {

        initialize(builder);
    }

    private PanoramaPlayFragment injectPanoramaPlayFragment(PanoramaPlayFragment instance) {
        // The first get() creates the presenter, and every later injection from this component
        // reuses it.
        BaseFragment_MembersInjector.injectMPresenter(instance, panoramaPlayPresenterProvider.get());

        return instance;
    }

    /**
     * Not cached: the AppComponent is asked on each get(), and a null reply becomes a
     * NullPointerException.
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
