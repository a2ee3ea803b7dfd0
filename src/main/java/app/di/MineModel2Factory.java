package app.di;

import com.android.theme.xiu.app.mine.MineModel;

import mine.di.MineModel2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies a MineModel2 by passing a MineModel from the provider to MineModule.bindModel.
 */
public final class MineModel2Factory implements Factory<MineModel2> {
    private final MineModule module;

    private final Provider<MineModel> modelProvider;

    public MineModel2Factory(MineModule module, Provider<MineModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static MineModel2Factory create(MineModule module, Provider<MineModel> modelProvider) {
        return new MineModel2Factory(module, modelProvider);
    }

    public static MineModel2 proxyProvide(MineModule instance, Provider<MineModel> modelProvider) {
        return provideChecked(instance, modelProvider.get());
    }

    public static MineModel2 provideChecked(MineModule instance, MineModel model) {
        // A null from bindModel throws NullPointerException.
        return Preconditions.checkNotNull(instance.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public MineModel2 get() {
        return proxyProvide(module, modelProvider);
    }
}
