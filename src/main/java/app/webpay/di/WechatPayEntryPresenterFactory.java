package app.webpay.di;

import android.app.Application;

import com.android.theme.xiu.app.webpay.wechat.WechatPayEntryPresenter;
import com.android.theme.xiu.app.webpay.wechat.WechatPayEntryPresenter_MembersInjector;

import app.manager.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import si.b_2;
import ti.a_2;

/**
 * Builds a new WechatPayEntryPresenter on every get(); no instance is cached between calls.
 */
public final class WechatPayEntryPresenterFactory implements b_2<WechatPayEntryPresenter> {
    private final a_2<WechatPayEntryView> viewProvider;

    private final a_2<WechatPayEntryRepository> repositoryProvider;

    private final a_2<RxErrorHandler> errorHandlerProvider;

    private final a_2<Application> applicationProvider;

    /**
     * Supplies the AppManager that is member-injected into the presenter.
     */
    private final a_2<AppManager> extraProvider;

    public WechatPayEntryPresenterFactory(a_2<WechatPayEntryView> viewProvider,
            a_2<WechatPayEntryRepository> repositoryProvider,
            a_2<RxErrorHandler> errorHandlerProvider,
            a_2<Application> applicationProvider, a_2<AppManager> extraProvider) {
        this.viewProvider = viewProvider;
        this.repositoryProvider = repositoryProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.extraProvider = extraProvider;
    }

    public static WechatPayEntryPresenterFactory create(
            a_2<WechatPayEntryView> viewProvider,
            a_2<WechatPayEntryRepository> repositoryProvider,
            a_2<RxErrorHandler> errorHandlerProvider,
            a_2<Application> applicationProvider, a_2<AppManager> extraProvider) {
        return new WechatPayEntryPresenterFactory(viewProvider, repositoryProvider,
                errorHandlerProvider, applicationProvider, extraProvider);
    }

    /**
     * View and repository go through the constructor. The error handler, Application and
     * AppManager are set by member injection only after construction, so the presenter constructor
     * must not use them. Each provider is read once per call, in this order.
     */
    public static WechatPayEntryPresenter newInstance(a_2<WechatPayEntryView> viewProvider,
            a_2<WechatPayEntryRepository> repositoryProvider,
            a_2<RxErrorHandler> errorHandlerProvider,
            a_2<Application> applicationProvider, a_2<AppManager> extraProvider) {
        WechatPayEntryPresenter instance = new WechatPayEntryPresenter(viewProvider.get(), repositoryProvider.get());
        WechatPayEntryPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        WechatPayEntryPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
        WechatPayEntryPresenter_MembersInjector.injectAppManager(instance, extraProvider.get());
        return instance;
    }

    @Override
    public WechatPayEntryPresenter get() {
        return newInstance(viewProvider, repositoryProvider, errorHandlerProvider, applicationProvider, extraProvider);
    }
}
