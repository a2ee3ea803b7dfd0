package app.di;

import com.android.theme.xiu.app.create.recommend.home.BelraLixModel;

import belralix.SpecialColumnsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies a SpecialColumnsService by passing a BelraLixModel from the provider to
 * BelraLixModule.bindModel.
 */
public final class BelraLixFactory implements Factory<SpecialColumnsService> {
    private final BelraLixModule module;

    private final Provider<BelraLixModel> modelProvider;

    public BelraLixFactory(BelraLixModule module, Provider<BelraLixModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static BelraLixFactory create(BelraLixModule module, Provider<BelraLixModel> modelProvider) {
        return new BelraLixFactory(module, modelProvider);
    }

    public static SpecialColumnsService proxyProvide(BelraLixModule instance, Provider<BelraLixModel> modelProvider) {
        // The provider is asked on every call. Each get() yields a fresh model unless that
        // provider caches.
        return provideChecked(instance, modelProvider.get());
    }

    public static SpecialColumnsService provideChecked(BelraLixModule instance, BelraLixModel model) {
        // A null from bindModel throws NullPointerException here.
        return Preconditions.checkNotNull(instance.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SpecialColumnsService get() {
        return proxyProvide(module, modelProvider);
    }
}
