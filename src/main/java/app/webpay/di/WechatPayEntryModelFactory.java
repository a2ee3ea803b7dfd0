/*
 * Dagger factory that builds a new WechatPayEntryModel on each get. Its three dependencies are
 * pulled from their providers at that moment, not when the factory is constructed. newInstance
 * passes the repository manager to the model's constructor. It then sets the Gson instance and the
 * Application through WechatPayEntryModel_MembersInjector, in that order. create and the public
 * constructor are two equivalent ways to obtain the factory.
 */
package app.webpay.di;

import android.app.Application;

import com.android.theme.xiu.app.webpay.wechat.WechatPayEntryModel;
import com.android.theme.xiu.app.webpay.wechat.WechatPayEntryModel_MembersInjector;
import com.google.gson.Gson;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class WechatPayEntryModelFactory implements Factory<WechatPayEntryModel> {
    private final Provider<IRepositoryManager> apiProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<Application> applicationProvider;

    public WechatPayEntryModelFactory(Provider<IRepositoryManager> apiProvider,
            Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        this.apiProvider = apiProvider;
        this.gsonProvider = gsonProvider;
        this.applicationProvider = applicationProvider;
    }

    public static WechatPayEntryModelFactory create(Provider<IRepositoryManager> apiProvider,
            Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        return new WechatPayEntryModelFactory(apiProvider, gsonProvider, applicationProvider);
    }

    public static WechatPayEntryModel newInstance(Provider<IRepositoryManager> apiProvider,
            Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
        WechatPayEntryModel instance = new WechatPayEntryModel(apiProvider.get());
        WechatPayEntryModel_MembersInjector.injectGson(instance, gsonProvider.get());
        WechatPayEntryModel_MembersInjector.injectApplication(instance, applicationProvider.get());
        return instance;
    }

    @Override
    public WechatPayEntryModel get() {
        // Nothing is cached, so every call returns a distinct model.
        return newInstance(apiProvider, gsonProvider, applicationProvider);
    }
}
