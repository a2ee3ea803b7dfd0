package app.userwant;

import com.android.theme.xiu.app.search.want.UserWantEditPresenter;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import javax.inject.Provider;

/**
 * Builds a new UserWantEditPresenter on every get().
 */
public final class UserWantEditPresenter_Factory implements Factory<UserWantEditPresenter> {
    private final Provider<UserWantEditModelContract> modelProvider;
    private final Provider<UserWantEditView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;

    public UserWantEditPresenter_Factory(Provider<UserWantEditModelContract> modelProvider,
                                         Provider<UserWantEditView> viewProvider,
                                         Provider<RxErrorHandler> errorHandlerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    public static UserWantEditPresenter_Factory create(Provider<UserWantEditModelContract> modelProvider,
                                                       Provider<UserWantEditView> viewProvider,
                                                       Provider<RxErrorHandler> errorHandlerProvider) {
        return new UserWantEditPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider);
    }

    @Override
    public UserWantEditPresenter get() {
        return new UserWantEditPresenter(modelProvider.get(), viewProvider.get(), errorHandlerProvider.get());
    }
}
