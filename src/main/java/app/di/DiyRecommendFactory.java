package app.di;

import com.android.theme.xiu.app.create.recommend.home.DiyRecommendModel;

import diyrecommend.SpecialColumnsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies a SpecialColumnsService by passing a DiyRecommendModel from the provider to
 * DiyRecommendModule.bindModel.
 */
public final class DiyRecommendFactory implements Factory<SpecialColumnsService> {
    private final DiyRecommendModule module;

    private final Provider<DiyRecommendModel> modelProvider;

    public DiyRecommendFactory(DiyRecommendModule module, Provider<DiyRecommendModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static DiyRecommendFactory create(DiyRecommendModule module, Provider<DiyRecommendModel> modelProvider) {
        return new DiyRecommendFactory(module, modelProvider);
    }

    public static SpecialColumnsService proxyProvide(DiyRecommendModule instance, Provider<DiyRecommendModel> modelProvider) {
        // The provider is asked on every call. Each get() yields a fresh model unless that
        // provider caches.
        return provideChecked(instance, modelProvider.get());
    }

    public static SpecialColumnsService provideChecked(DiyRecommendModule instance, DiyRecommendModel model) {
        // A null from bindModel throws NullPointerException here.
        return Preconditions.checkNotNull(instance.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SpecialColumnsService get() {
        return proxyProvide(module, modelProvider);
    }
}
