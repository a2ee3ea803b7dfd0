package app.skinlist;

import com.android.theme.xiu.app.setskin.skinlistset.SkinListSetActivityModel;

import repository.RepositoryManager;

import di.Factory;

import inject.Provider;

/**
 * Builds a new SkinListSetActivityModel on every get(); nothing is cached between calls.
 */
public final class SkinListSetActivityModelFactory implements Factory<SkinListSetActivityModel> {
    private final Provider<RepositoryManager> modelProvider;

    public SkinListSetActivityModelFactory(Provider<RepositoryManager> modelProvider) {
        this.modelProvider = modelProvider;
    }

    public static SkinListSetActivityModelFactory create(Provider<RepositoryManager> modelProvider) {
        return new SkinListSetActivityModelFactory(modelProvider);
    }

    /**
     * Takes one RepositoryManager from the provider per call and hands it to the model.
     */
    public static SkinListSetActivityModel provideModel(Provider<RepositoryManager> model) {
        return new SkinListSetActivityModel(model.get());
    }

    @Override
    public SkinListSetActivityModel get() {
        return provideModel(modelProvider);
    }
}
