/*
 * Wires a presenter for InteractionWallpaperActivity from the AppComponent and a caller-supplied
 * InteractionWallpaperView. initialize builds a cached model from the repository manager wrapper,
 * wraps the view as a constant provider, and passes both, together with the error handler, to a
 * cached presenter provider. inject places that presenter into the activity. The builder from
 * builder() needs both inputs before build() succeeds.
 */
package app.injection;

import app.wallpaper.InteractionWallpaperModel_Factory;
import app.wallpaper.InteractionWallpaperPresenter_Factory;
import app.wallpaper.InteractionWallpaperView;
import com.android.theme.xiu.app.wallpaper.interaction.InteractionWallpaperActivity;
import com.android.theme.xiu.app.wallpaper.interaction.InteractionWallpaperModel;
import com.android.theme.xiu.app.wallpaper.interaction.InteractionWallpaperPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class InteractionWallpaperComponentImpl implements InteractionWallpaperActivityComponent {
    /**
     * Cached by DoubleCheck, so the model is created at most once per component, when the
     * presenter is first built.
     */
    private Provider<InteractionWallpaperModel> interactionWallpaperModelProvider;
    private Provider<InteractionWallpaperPresenter> presenterProvider;
    /**
     * Holds the AppComponent.repositoryManager() wrapper that is passed to the model factory.
     */
    private RepositoryManagerProvider interactionWallpaperPresenterUnused;
    /**
     * Constant provider for the builder's view; each get() returns that same instance.
     */
    private Provider<InteractionWallpaperView> dataModuleProvider;
    private RxErrorHandlerProvider rxErrorHandlerProvider;

    private InteractionWallpaperComponentImpl(InteractionWallpaperBuilderImpl builder) {
        initialize(builder);
    }

    /**
     * The builder is typed as the component's Builder interface, so the implementation class stays
     * private.
     */
    public static InteractionWallpaperActivityComponent.Builder builder() {
        return new InteractionWallpaperBuilderImpl();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final InteractionWallpaperBuilderImpl builder) {
        this.interactionWallpaperPresenterUnused =
                new RepositoryManagerProvider(builder.appComponent);
        this.interactionWallpaperModelProvider =
                DoubleCheck.provider(InteractionWallpaperModel_Factory.create(interactionWallpaperPresenterUnused));
        // The view is wrapped as given; the builder has already rejected null for it twice.
        this.dataModuleProvider = InstanceFactory.create(builder.module);
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        // the model provider is passed raw: the presenter factory expects a provider of another declared type
        this.presenterProvider =
                DoubleCheck.provider(
                        InteractionWallpaperPresenter_Factory.create(
                                (Provider) interactionWallpaperModelProvider, dataModuleProvider, rxErrorHandlerProvider));
    }

    @Override
    public void inject(InteractionWallpaperActivity activity) {
        // Every activity injected through this component gets the same cached presenter.
        injectActivity(activity);
    }

    private InteractionWallpaperActivity injectActivity(InteractionWallpaperActivity instance) {
        // The first get() creates the model and the presenter; later calls return the cached
        // presenter.
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        return instance;
    }

    /**
     * Holds the two required inputs until build(); a setter called twice keeps only the latest
     * value.
     */
    private static final class InteractionWallpaperBuilderImpl
            implements InteractionWallpaperActivityComponent.Builder {
        private InteractionWallpaperView module;

        private AppComponent appComponent;

        @Override
        public InteractionWallpaperActivityComponent build() {
            // The AppComponent is checked first, so with both missing the message names
            // AppComponent.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (module == null) {
                throw new IllegalStateException(
                        InteractionWallpaperView.class.getCanonicalName() + " must be set");
            }
            return new InteractionWallpaperComponentImpl(this);
        }

        @Override
        public InteractionWallpaperBuilderImpl appComponent(AppComponent appComponent) {
            // Null is rejected here with NullPointerException, earlier than the
            // IllegalStateException that build() would give.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public InteractionWallpaperBuilderImpl module(InteractionWallpaperView module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }

    /**
     * Asks the AppComponent for its repository manager on every get(), without caching; null fails
     * with NullPointerException.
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

    /**
     * Asks the AppComponent for its error handler on every get(), without caching; null fails with
     * NullPointerException.
     */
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
