package app.play;

import com.android.theme.xiu.app.play.funny.FunnyPlayPresenter;
import com.android.theme.xiu.app.play.funny.FunnyPlayPresenter_MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds a FunnyPlayPresenter from a repository, a view and an RxErrorHandler. get() makes a new
 * presenter on every call and caches nothing.
 */
public final class PlayPresenterFactory implements Factory<FunnyPlayPresenter> {
    private final Provider<PlayRepository> repositoryProvider;
    private final Provider<PlayView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;

    public PlayPresenterFactory(Provider<PlayRepository> repositoryProvider,
                                Provider<PlayView> viewProvider,
                                Provider<RxErrorHandler> errorHandlerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static PlayPresenterFactory create(Provider<PlayRepository> repositoryProvider,
                                              Provider<PlayView> viewProvider,
                                              Provider<RxErrorHandler> errorHandlerProvider) {
        return new PlayPresenterFactory(repositoryProvider, viewProvider, errorHandlerProvider);
    }

    public static FunnyPlayPresenter newInstance(Provider<PlayRepository> repositoryProvider,
                                                 Provider<PlayView> viewProvider,
                                                 Provider<RxErrorHandler> errorHandlerProvider) {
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
