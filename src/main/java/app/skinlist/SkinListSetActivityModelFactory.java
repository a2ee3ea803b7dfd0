/*
 * Dagger factory that builds a SkinListSetActivityModel from an IRepositoryManager provider. get()
 * delegates to the static provideModel, so each get() call creates a new model.
 */
package app.skinlist;

import com.android.theme.xiu.app.setskin.skinlistset.SkinListSetActivityModel;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SkinListSetActivityModelFactory implements Factory<SkinListSetActivityModel> {
    private final Provider<IRepositoryManager> modelProvider;

    public SkinListSetActivityModelFactory(Provider<IRepositoryManager> modelProvider) {
        this.modelProvider = modelProvider;
    }

    /**
     * Neither create nor the constructor reads the provider. It is first read when get() runs.
     */
    public static SkinListSetActivityModelFactory create(Provider<IRepositoryManager> modelProvider) {
        return new SkinListSetActivityModelFactory(modelProvider);
    }

    /**
     * Takes one IRepositoryManager from the provider per call and hands it to the model.
     */
    public static SkinListSetActivityModel provideModel(Provider<IRepositoryManager> model) {
        return new SkinListSetActivityModel(model.get());
    }

    @Override
    public SkinListSetActivityModel get() {
        return provideModel(modelProvider);
    }
}
