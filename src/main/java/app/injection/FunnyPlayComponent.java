package app.injection;

import app.play.PlayModelFactory;
import app.play.PlayPresenterFactory;
import app.play.PlayView;
import com.android.theme.xiu.app.play.funny.FunnyPlayFragment;
import com.android.theme.xiu.app.play.funny.FunnyPlayModel;
import com.android.theme.xiu.app.play.funny.FunnyPlayPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Graph for FunnyPlayFragment. It takes no module. The app component and a PlayView instance are
 * both required by Builder.build.
 */
public final class FunnyPlayComponent implements FunnyPlayFragmentInjector
{
    private RepositoryManagerProvider repositoryManagerProvider;
    private ti.a_2<FunnyPlayModel> funnyPlayModelProvider;
    private ti.a_2<PlayView> viewProvider;
    private RxErrorHandlerProvider rxErrorHandlerProvider;
    private ti.a_2<FunnyPlayPresenter> funnyPlayPresenterProvider;

    public static FunnyPlayFragmentInjector.Builder builder()
    {
        return new FunnyPlayComponent.Builder();
    }

    // Builds the scoped providers of this graph in dependency order.
    private void initialize(FunnyPlayComponent.Builder builder)
    {
        repositoryManagerProvider = new RepositoryManagerProvider(FunnyPlayComponent.Builder.appComponentOf(builder));
        // The model is built only from the repository provider, which must therefore be assigned
        // on the line above.
        funnyPlayModelProvider = si.a_2.b(PlayModelFactory.create(repositoryManagerProvider));
        // The view binding wraps the PlayView object passed to Builder.view, not a new instance.
        viewProvider = si.c_2.a(FunnyPlayComponent.Builder.viewOf(builder));
        // Model, view and error handler providers must all be assigned before the presenter
        // factory runs, or it would receive null.
        rxErrorHandlerProvider = new RxErrorHandlerProvider(FunnyPlayComponent.Builder.appComponentOf(builder));
        // The model provider is handed over raw where the factory expects the model contract type.
        funnyPlayPresenterProvider = si.a_2.b(PlayPresenterFactory.create((ti.a_2) funnyPlayModelProvider, viewProvider, rxErrorHandlerProvider));
    }

    private FunnyPlayFragment injectFunnyPlayFragment(FunnyPlayFragment fragment)
    {
        // A presenter is taken from its provider on every inject call and set through
        // injectMPresenter.
        BaseFragment_MembersInjector.injectMPresenter(fragment, funnyPlayPresenterProvider.get());
        return fragment;
    }

    @Override
    public void inject(FunnyPlayFragment fragment)
    {
        injectFunnyPlayFragment(fragment);
    }

    private FunnyPlayComponent(FunnyPlayComponent.Builder builder)
    {
        initialize(builder);
    }

    /**
     * Exposes the app component's e() as a provider. It calls e() again on every get and does not
     * store the result.
     */
    private static class RxErrorHandlerProvider implements ti.a_2<RxErrorHandler>
    {
        private final jf.a_2 appComponent;

        RxErrorHandlerProvider(jf.a_2 appComponent)
        {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get()
        {
            return si.d_2.b(appComponent.e(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pattern for h(), which feeds the model factory.
     */
    private static class RepositoryManagerProvider implements ti.a_2<lf.h_2>
    {
        private final jf.a_2 appComponent;

        RepositoryManagerProvider(jf.a_2 appComponent)
        {
            this.appComponent = appComponent;
        }

        @Override
        public lf.h_2 get()
        {
            return si.d_2.b(appComponent.h(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * This class is private, and builder() returns the interface type. Only appComponent, view and
     * build are visible to callers.
     */
    private static final class Builder implements FunnyPlayFragmentInjector.Builder
    {
        private jf.a_2 appComponent;
        private PlayView view;

        static jf.a_2 appComponentOf(FunnyPlayComponent.Builder builder)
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
            // names jf.a_2, not PlayView.
            if (appComponent == null)
            {
                throw new IllegalStateException(jf.a_2.class.getCanonicalName() + " must be set");
            }
            if (view == null)
            {
                throw new IllegalStateException(PlayView.class.getCanonicalName() + " must be set");
            }
            return new FunnyPlayComponent(this);
        }

        @Override
        public FunnyPlayComponent.Builder appComponent(jf.a_2 appComponent)
        {
            this.appComponent = si.d_2.a(appComponent);
            return this;
        }

        @Override
        public FunnyPlayComponent.Builder view(PlayView view)
        {
            this.view = si.d_2.a(view);
            return this;
        }
    }
}
