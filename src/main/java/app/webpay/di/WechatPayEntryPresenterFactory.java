/*
 * Dagger factory that builds a WechatPayEntryPresenter on each get. It holds five providers, and
 * none of them is read until get or newInstance runs, so dependencies are resolved separately for
 * every presenter. newInstance gives the contract and repository values to the presenter's
 * constructor. It then injects the RxErrorHandler, the Application and the AppManager through
 * WechatPayEntryPresenter_MembersInjector. create only calls the constructor, so the two are
 * interchangeable.
 */
package app.webpay.di;

import android.app.Application;

import com.android.theme.xiu.app.webpay.wechat.WechatPayEntryPresenter;
import com.android.theme.xiu.app.webpay.wechat.WechatPayEntryPresenter_MembersInjector;

import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;
import paycontract.WechatPayEntryModelContract;
import javax.inject.Provider;

public final class WechatPayEntryPresenterFactory implements Factory<WechatPayEntryPresenter> {
    private final Provider<WechatPayEntryModelContract> viewProvider;

    private final Provider<WechatPayEntryRepository> repositoryProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<AppManager> extraProvider;

    public WechatPayEntryPresenterFactory(Provider<WechatPayEntryModelContract> viewProvider,
            Provider<WechatPayEntryRepository> repositoryProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider, Provider<AppManager> extraProvider) {
        this.viewProvider = viewProvider;
        this.repositoryProvider = repositoryProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.extraProvider = extraProvider;
    }

    public static WechatPayEntryPresenterFactory create(
            Provider<WechatPayEntryModelContract> viewProvider,
            Provider<WechatPayEntryRepository> repositoryProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider, Provider<AppManager> extraProvider) {
        return new WechatPayEntryPresenterFactory(viewProvider, repositoryProvider,
                errorHandlerProvider, applicationProvider, extraProvider);
    }

    public static WechatPayEntryPresenter newInstance(Provider<WechatPayEntryModelContract> viewProvider,
            Provider<WechatPayEntryRepository> repositoryProvider,
            Provider<RxErrorHandler> errorHandlerProvider,
            Provider<Application> applicationProvider, Provider<AppManager> extraProvider) {
        // The constructor arguments are taken first, so member injection only ever runs on a
        // constructed presenter. Each provider's get is called exactly once per presenter built.
        WechatPayEntryPresenter instance = new WechatPayEntryPresenter(viewProvider.get(), repositoryProvider.get());
        WechatPayEntryPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        WechatPayEntryPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
        WechatPayEntryPresenter_MembersInjector.injectAppManager(instance, extraProvider.get());
        return instance;
    }

    @Override
    public WechatPayEntryPresenter get() {
        // Delegates to newInstance with the stored providers, so no presenter is ever cached.
        return newInstance(viewProvider, repositoryProvider, errorHandlerProvider, applicationProvider, extraProvider);
    }
}
