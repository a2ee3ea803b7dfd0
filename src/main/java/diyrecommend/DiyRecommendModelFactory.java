package diyrecommend;

import com.android.theme.xiu.app.create.recommend.home.DiyRecommendModel;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new DiyRecommendModel from the repository manager. Nothing is cached here,
 * so wrap it in DoubleCheck for one shared instance.
 */
public final class DiyRecommendModelFactory implements Factory<DiyRecommendModel> {
    private final Provider<IRepositoryManager> provider;

    public DiyRecommendModelFactory(Provider<IRepositoryManager> provider) {
        this.provider = provider;
    }

    @Override
    public DiyRecommendModel get() {
        return provideInstance(this.provider);
    }

    public static DiyRecommendModelFactory create(Provider<IRepositoryManager> provider) {
        return new DiyRecommendModelFactory(provider);
    }

    public static DiyRecommendModel provideInstance(Provider<IRepositoryManager> provider) {
        return new DiyRecommendModel(provider.get());
    }
}
