/*
 * Supplies a SkinListModelContract: get() passes the stored module and provider to proxyProvide,
 * which takes a SkinListModel from the provider and hands it to provideChecked. There
 * SkinListModule.bindModel returns the model typed as the contract, and a null outcome raises
 * NullPointerException.
 */
package app.di;

import com.android.theme.xiu.app.setskin.list.SkinListModel;

import contract.SkinListModelContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SkinListFactory implements Factory<SkinListModelContract> {
    private final SkinListModule module;

    private final Provider<SkinListModel> modelProvider;

    /**
     * Only stores its arguments; the provider is not called until get() or proxyProvide runs.
     */
    public SkinListFactory(SkinListModule module, Provider<SkinListModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static SkinListFactory create(SkinListModule module, Provider<SkinListModel> modelProvider) {
        return new SkinListFactory(module, modelProvider);
    }

    public static SkinListModelContract proxyProvide(SkinListModule instance, Provider<SkinListModel> modelProvider) {
        return provideChecked(instance, modelProvider.get());
    }

    public static SkinListModelContract provideChecked(SkinListModule instance, SkinListModel model) {
        return Preconditions.checkNotNull(instance.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SkinListModelContract get() {
        return proxyProvide(module, modelProvider);
    }
}
