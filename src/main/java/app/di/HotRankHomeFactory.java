/*
 * Builds a HotRankService by taking a HotRankHomeModel from the provider and returning it through
 * HotRankHomeModule.bindModel. get(), proxyProvide and provideChecked form one chain, each step
 * passing its result to the next, and the static entry points allow the same construction without
 * holding a factory.
 */
package app.di;

import com.android.theme.xiu.app.hotrank.home.HotRankHomeModel;

import hotrank.HotRankService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HotRankHomeFactory implements Factory<HotRankService> {
    private final HotRankHomeModule module;

    private final Provider<HotRankHomeModel> modelProvider;

    public HotRankHomeFactory(HotRankHomeModule module, Provider<HotRankHomeModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static HotRankHomeFactory create(HotRankHomeModule module, Provider<HotRankHomeModel> modelProvider) {
        return new HotRankHomeFactory(module, modelProvider);
    }

    public static HotRankService proxyProvide(HotRankHomeModule instance, Provider<HotRankHomeModel> modelProvider) {
        return provideChecked(instance, modelProvider.get());
    }

    /**
     * A null from bindModel, which happens when the provider gave null, raises
     * NullPointerException carrying the given message instead of returning.
     */
    public static HotRankService provideChecked(HotRankHomeModule instance, HotRankHomeModel model) {
        return Preconditions.checkNotNull(instance.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public HotRankService get() {
        return proxyProvide(module, modelProvider);
    }
}
