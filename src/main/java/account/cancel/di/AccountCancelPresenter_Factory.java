/*
 * Dagger Factory for AccountCancelPresenter. It keeps providers for the model contract, the view
 * contract and the RxErrorHandler. On each get() it builds a presenter from model and view through
 * the constructor, then sets the error handler by member injection. The error handler is therefore
 * unset while the presenter's constructor runs, so constructor code must not use it.
 */
package account.cancel.di;

import com.android.theme.xiu.app.account.cancel.AccountCancelPresenter;
import com.android.theme.xiu.app.account.cancel.AccountCancelPresenterMembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountCancelPresenter_Factory implements Factory<AccountCancelPresenter> {
    private final Provider<AccountCancelModelContract> modelProvider;
    private final Provider<AccountCancelViewContract> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;

    /**
     * Only stores the providers; nothing is resolved until get() or newInstance runs.
     */
    public AccountCancelPresenter_Factory(Provider<AccountCancelModelContract> modelProviderProvider, Provider<AccountCancelViewContract> viewProviderProvider, Provider<RxErrorHandler> errorHandlerProviderProvider) {
        this.modelProvider = modelProviderProvider;
        this.viewProvider = viewProviderProvider;
        this.errorHandlerProvider = errorHandlerProviderProvider;
    }

    public static AccountCancelPresenter_Factory create(Provider<AccountCancelModelContract> modelProviderProvider, Provider<AccountCancelViewContract> viewProviderProvider, Provider<RxErrorHandler> errorHandlerProviderProvider) {
        return new AccountCancelPresenter_Factory(modelProviderProvider, viewProviderProvider, errorHandlerProviderProvider);
    }

    /**
     * The order is required: the instance must exist before injectErrorHandler can write into it.
     * All three providers are queried afresh for every presenter built.
     */
    public static AccountCancelPresenter newInstance(Provider<AccountCancelModelContract> modelProviderProvider, Provider<AccountCancelViewContract> viewProviderProvider, Provider<RxErrorHandler> errorHandlerProviderProvider) {
        AccountCancelPresenter instance = new AccountCancelPresenter(modelProviderProvider.get(), viewProviderProvider.get());
        AccountCancelPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProviderProvider.get());
        return instance;
    }

    @Override
    public AccountCancelPresenter get() {
        return newInstance(modelProvider, viewProvider, errorHandlerProvider);
    }
}
