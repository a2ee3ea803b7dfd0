package app.avatar2;

import com.android.theme.xiu.app.wallpaper.avatar.AvatarPresenter;
import com.android.theme.xiu.app.wallpaper.avatar.AvatarPresenter_MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds an AvatarPresenter from a repository, a view and an RxErrorHandler. get() makes a new
 * presenter on every call and caches nothing.
 */
public final class AvatarPresenterFactory implements Factory<AvatarPresenter> {
    private final Provider<AvatarRepository> repositoryProvider;
    private final Provider<AvatarView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;

    public AvatarPresenterFactory(Provider<AvatarRepository> repositoryProvider,
                                  Provider<AvatarView> viewProvider,
                                  Provider<RxErrorHandler> errorHandlerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static AvatarPresenterFactory create(Provider<AvatarRepository> repositoryProvider,
                                                Provider<AvatarView> viewProvider,
                                                Provider<RxErrorHandler> errorHandlerProvider) {
        return new AvatarPresenterFactory(repositoryProvider, viewProvider, errorHandlerProvider);
    }

    public static AvatarPresenter newInstance(Provider<AvatarRepository> repositoryProvider,
                                              Provider<AvatarView> viewProvider,
                                              Provider<RxErrorHandler> errorHandlerProvider) {
        // The constructor takes only the repository and the view. The error handler is injected
        // after construction, so the constructor cannot use it.
        AvatarPresenter instance = new AvatarPresenter(repositoryProvider.get(), viewProvider.get());
        AvatarPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        return instance;
    }

    @Override
    public AvatarPresenter get() {
        return newInstance(repositoryProvider, viewProvider, errorHandlerProvider);
    }
}
