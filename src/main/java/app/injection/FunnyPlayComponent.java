/*
 * Builds an object graph that gives each FunnyPlayFragment its presenter. A caller gets a builder
 * from builder(), sets the app component and a PlayView, then calls build. initialize chains a
 * repository-manager lookup into a cached model, wraps the given view as a fixed-instance
 * provider, and feeds model, view and error handler into a cached presenter. inject pulls that
 * presenter and assigns it through the base fragment's members injector. The presenter provider
 * caches, so every fragment injected by one component instance receives the same presenter.
 */
package app.injection;

import app.play.PlayModelFactory;
import app.play.PlayPresenterFactory;
import app.play.PlayView;
import com.android.theme.xiu.app.play.funny.FunnyPlayFragment;
import com.android.theme.xiu.app.play.funny.FunnyPlayModel;
import com.android.theme.xiu.app.play.funny.FunnyPlayPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FunnyPlayComponent implements FunnyPlayFragmentInjector
{
    private RepositoryManagerProvider repositoryManagerProvider;
    /**
     * DoubleCheck caches here: the first get creates the model and every later get returns that
     * same object.
     */
    private Provider<FunnyPlayModel> funnyPlayModelProvider;
    /**
     * Returns the PlayView given to the builder on every get; build has already rejected a null
     * view.
     */
    private Provider<PlayView> viewProvider;
    private RxErrorHandlerProvider rxErrorHandlerProvider;
    /**
     * Cached like the model, so its first get fixes the presenter for the life of this component.
     */
    private Provider<FunnyPlayPresenter> funnyPlayPresenterProvider;

    /**
     * The declared return type is the interface, so callers can use only the methods
     * FunnyPlayFragmentInjector.Builder declares while the concrete builder stays private.
     */
    public static FunnyPlayFragmentInjector.Builder builder()
    {
        return new FunnyPlayComponent.Builder();
    }

    // Builds the scoped providers of this graph in dependency order.
    private void initialize(FunnyPlayComponent.Builder builder)
    {
        // build has rejected a null app component before the constructor runs, so every lookup
        // provider created here holds a non-null reference.
        repositoryManagerProvider = new RepositoryManagerProvider(FunnyPlayComponent.Builder.appComponentOf(builder));
        // The lookup provider below asks the app component on each get, but DoubleCheck keeps the
        // first model, so that model sees only the first repository manager fetched for it.
        funnyPlayModelProvider = DoubleCheck.provider(PlayModelFactory.create(repositoryManagerProvider));
        // InstanceFactory returns this exact view on every get without creating anything new.
        viewProvider = InstanceFactory.create(FunnyPlayComponent.Builder.viewOf(builder));
        rxErrorHandlerProvider = new RxErrorHandlerProvider(FunnyPlayComponent.Builder.appComponentOf(builder));
        // The model provider is handed over raw where the factory expects the model contract type.
        funnyPlayPresenterProvider = DoubleCheck.provider(PlayPresenterFactory.create((Provider) funnyPlayModelProvider, viewProvider, rxErrorHandlerProvider));
    }

    private FunnyPlayFragment injectFunnyPlayFragment(FunnyPlayFragment fragment)
    {
        // The first inject call creates the model and presenter; later calls reuse them, so
        // injecting two fragments with one component gives both the same presenter object.
        BaseFragment_MembersInjector.injectMPresenter(fragment, funnyPlayPresenterProvider.get());
        return fragment;
    }

    @Override
    public void inject(FunnyPlayFragment fragment)
    {
        // The helper's returned fragment is not used here.
        injectFunnyPlayFragment(fragment);
    }

    /**
     * Private, so an instance can only come from Builder.build, after both inputs have been
     * checked.
     */
    private FunnyPlayComponent(FunnyPlayComponent.Builder builder)
    {
        initialize(builder);
    }

    /**
     * Exposes the app component's rxErrorHandler() as a provider. It calls rxErrorHandler() again on every get and does not
     * store the result.
     */
    private static class RxErrorHandlerProvider implements Provider<RxErrorHandler>
    {
        private final AppComponent appComponent;

        RxErrorHandlerProvider(AppComponent appComponent)
        {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get()
        {
            // If the app component returns null, this throws NullPointerException with the given
            // message at get time, not later inside the presenter.
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pattern for repositoryManager(), which feeds the model factory.
     */
    private static class RepositoryManagerProvider implements Provider<IRepositoryManager>
    {
        private final AppComponent appComponent;

        RepositoryManagerProvider(AppComponent appComponent)
        {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get()
        {
            // Null handling is the same as in the error-handler provider: a null from the app
            // component throws NullPointerException here.
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Private, and reachable only through builder(), which returns it typed as the interface
     * builder.
     */
    private static final class Builder implements FunnyPlayFragmentInjector.Builder
    {
        private AppComponent appComponent;
        private PlayView view;

        /**
         * These static accessors let initialize in the outer class read the builder's fields.
         */
        static AppComponent appComponentOf(FunnyPlayComponent.Builder builder)
        {
            return builder.appComponent;
        }

        static PlayView viewOf(FunnyPlayComponent.Builder builder)
        {
            return builder.view;
        }

        @Override
        public FunnyPlayFragmentInjector build()
        {
            // The app component is checked first. When both inputs are missing, the exception
            // names AppComponent, not PlayView.
            if (appComponent == null)
            {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (view == null)
            {
                throw new IllegalStateException(PlayView.class.getCanonicalName() + " must be set");
            }
            // Each build creates a new component with empty caches, so presenters are never shared
            // across builds.
            return new FunnyPlayComponent(this);
        }

        @Override
        public FunnyPlayComponent.Builder appComponent(AppComponent appComponent)
        {
            // A null argument throws NullPointerException right away, so an IllegalStateException
            // from build means this setter was never called.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public FunnyPlayComponent.Builder view(PlayView view)
        {
            // Same null rule as appComponent; without this call, build throws naming PlayView.
            this.view = Preconditions.checkNotNull(view);
            return this;
        }
    }
}
