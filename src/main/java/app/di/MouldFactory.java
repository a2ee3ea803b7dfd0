/*
 * Provides a MouldModelContract by asking the provider for a MouldModel and passing it through
 * MouldModule.bindModel, which returns it unchanged under the contract type. get() delegates to
 * proxyProvide and then provideChecked, where a null result is turned into a NullPointerException.
 */
package app.di;

import com.android.theme.xiu.app.create.mould.MouldModel;

import contract.MouldModelContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MouldFactory implements Factory<MouldModelContract> {
    private final MouldModule module;

    private final Provider<MouldModel> modelProvider;

    public MouldFactory(MouldModule module, Provider<MouldModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static MouldFactory create(MouldModule module, Provider<MouldModel> modelProvider) {
        return new MouldFactory(module, modelProvider);
    }

    /**
     * Each call asks the provider for a model; sharing across calls is up to that provider.
     */
    public static MouldModelContract proxyProvide(MouldModule instance, Provider<MouldModel> modelProvider) {
        return provideChecked(instance, modelProvider.get());
    }

    public static MouldModelContract provideChecked(MouldModule instance, MouldModel model) {
        return Preconditions.checkNotNull(instance.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public MouldModelContract get() {
        return proxyProvide(module, modelProvider);
    }
}
