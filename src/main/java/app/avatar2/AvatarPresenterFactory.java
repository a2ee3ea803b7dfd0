package app.avatar2;

import com.android.theme.xiu.app.wallpaper.avatar.AvatarPresenter;
import com.android.theme.xiu.app.wallpaper.avatar.AvatarPresenter_MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import ti.a_2;
import si.b_2;

/**
 * Builds an AvatarPresenter from a repository, a view and an RxErrorHandler. get() makes a new
 * presenter on every call and caches nothing.
 */
public final class AvatarPresenterFactory implements b_2<AvatarPresenter> {
    private final a_2<AvatarRepository> repositoryProvider;
    private final a_2<AvatarView> viewProvider;
    private final a_2<RxErrorHandler> errorHandlerProvider;

    public AvatarPresenterFactory(a_2<AvatarRepository> repositoryProvider,
                                  a_2<AvatarView> viewProvider,
                                  a_2<RxErrorHandler> errorHandlerProvider) {
        this.repositoryProvider = repositoryProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static AvatarPresenterFactory create(a_2<AvatarRepository> repositoryProvider,
                                                a_2<AvatarView> viewProvider,
                                                a_2<RxErrorHandler> errorHandlerProvider) {
        return new AvatarPresenterFactory(repositoryProvider, viewProvider, errorHandlerProvider);
    }

    public static AvatarPresenter newInstance(a_2<AvatarRepository> repositoryProvider,
                                              a_2<AvatarView> viewProvider,
                                              a_2<RxErrorHandler> errorHandlerProvider) {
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
