package app.play;

import com.android.theme.xiu.app.play.funny.FunnyPlayPresenter;
import com.android.theme.xiu.app.play.funny.FunnyPlayPresenter_MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import ti.a_2;
import si.b_2;

/**
 * Builds a FunnyPlayPresenter from a repository, a view and an RxErrorHandler. get() makes a new
 * presenter on every call and caches nothing.
 */
public final class PlayPresenterFactory implements b_2<FunnyPlayPresenter> {
    private final a_2<PlayRepository> repositoryProvider;
    private final a_2<PlayView> viewProvider;
    private final a_2<RxErrorHandler> errorHandlerProvider;

    public PlayPresenterFactory(a_2<PlayRepository> repositoryProvider,
                                a_2<PlayView> viewProvider,
                                a_2<RxErrorHandler> errorHandlerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static PlayPresenterFactory create(a_2<PlayRepository> repositoryProvider,
                                              a_2<PlayView> viewProvider,
                                              a_2<RxErrorHandler> errorHandlerProvider) {
        return new PlayPresenterFactory(repositoryProvider, viewProvider, errorHandlerProvider);
    }

    public static FunnyPlayPresenter newInstance(a_2<PlayRepository> repositoryProvider,
                                                 a_2<PlayView> viewProvider,
                                                 a_2<RxErrorHandler> errorHandlerProvider) {
        // The constructor takes only the repository and the view. The error handler is injected
        // after construction, so the constructor cannot use it.
        FunnyPlayPresenter instance = new FunnyPlayPresenter(repositoryProvider.get(), viewProvider.get());
        FunnyPlayPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        return instance;
    }

    @Override
    public FunnyPlayPresenter get() {
        return newInstance(repositoryProvider, viewProvider, errorHandlerProvider);
    }
}
