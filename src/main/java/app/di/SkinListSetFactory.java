/*
 * Produces a HomeEnterListModel from a SkinListSetActivityModel: the provider supplies the model,
 * SkinListSetModule.bindModel returns the same object under the HomeEnterListModel type, and
 * provideChecked refuses null. get() is the instance entry point and proxyProvide the static one;
 * both ask the provider on each call.
 */
package app.di;

import com.android.theme.xiu.app.setskin.skinlistset.SkinListSetActivityModel;

import app.skinlist.HomeEnterListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SkinListSetFactory implements Factory<HomeEnterListModel> {
    private final SkinListSetModule module;

    private final Provider<SkinListSetActivityModel> modelProvider;

    public SkinListSetFactory(SkinListSetModule module, Provider<SkinListSetActivityModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static SkinListSetFactory create(SkinListSetModule module, Provider<SkinListSetActivityModel> modelProvider) {
        return new SkinListSetFactory(module, modelProvider);
    }

    public static HomeEnterListModel proxyProvide(SkinListSetModule instance, Provider<SkinListSetActivityModel> modelProvider) {
        return provideChecked(instance, modelProvider.get());
    }

    /**
     * Takes an already obtained model, so callers holding a SkinListSetActivityModel can skip the
     * provider.
     */
    public static HomeEnterListModel provideChecked(SkinListSetModule instance, SkinListSetActivityModel model) {
        return Preconditions.checkNotNull(instance.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public HomeEnterListModel get() {
        return proxyProvide(module, modelProvider);
    }
}
