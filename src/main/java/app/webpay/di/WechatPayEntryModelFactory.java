package app.webpay.di;

import android.app.Application;

import com.android.theme.xiu.app.webpay.wechat.WechatPayEntryModel;
import com.android.theme.xiu.app.webpay.wechat.WechatPayEntryModel_MembersInjector;
import com.google.gson.Gson;

import app.manager.RepositoryManager;

import si.b_2;
import ti.a_2;

/**
 * Builds a new WechatPayEntryModel on every get(); no instance is cached between calls.
 */
public final class WechatPayEntryModelFactory implements b_2<WechatPayEntryModel> {
    private final a_2<RepositoryManager> apiProvider;

    private final a_2<Gson> gsonProvider;

    private final a_2<Application> applicationProvider;

    public WechatPayEntryModelFactory(a_2<RepositoryManager> apiProvider,
            a_2<Gson> gsonProvider, a_2<Application> applicationProvider) {
        this.apiProvider = apiProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    public static WechatPayEntryModelFactory create(a_2<RepositoryManager> apiProvider,
            a_2<Gson> gsonProvider, a_2<Application> applicationProvider) {
        return new WechatPayEntryModelFactory(apiProvider, gsonProvider, applicationProvider);
    }

    /**
     * The repository manager goes through the constructor. Gson and Application are injected only
     * after construction, so the model constructor cannot rely on them. Each call reads every
     * provider once.
     */
    public static WechatPayEntryModel newInstance(a_2<RepositoryManager> apiProvider,
            a_2<Gson> gsonProvider, a_2<Application> applicationProvider) {
        WechatPayEntryModel instance = new WechatPayEntryModel(apiProvider.get());
        WechatPayEntryModel_MembersInjector.injectGson(instance, gsonProvider.get());
        WechatPayEntryModel_MembersInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }

    @Override
    public WechatPayEntryModel get() {
        return newInstance(apiProvider, gsonProvider, applicationProvider);
    }
}
