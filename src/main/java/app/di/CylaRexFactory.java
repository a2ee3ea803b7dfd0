package app.di;

import com.android.theme.xiu.app.minebzlist.CylaRexModel;

import cylarex.CylaRexRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies a CylaRexRepository by passing a CylaRexModel from the provider to
 * CylaRexModule.bindModel.
 */
public final class CylaRexFactory implements Factory<CylaRexRepository> {
    private final CylaRexModule module;

    private final Provider<CylaRexModel> modelProvider;

    public CylaRexFactory(CylaRexModule module, Provider<CylaRexModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static CylaRexFactory create(CylaRexModule module, Provider<CylaRexModel> modelProvider) {
        return new CylaRexFactory(module, modelProvider);
    }

    public static CylaRexRepository proxyProvide(CylaRexModule instance, Provider<CylaRexModel> modelProvider) {
        // The provider runs on every get(). Repeated calls share a model only if it caches.
        return provideChecked(instance, modelProvider.get());
    }

    public static CylaRexRepository provideChecked(CylaRexModule instance, CylaRexModel model) {
        // A null from bindModel throws NullPointerException.
        return Preconditions.checkNotNull(instance.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public CylaRexRepository get() {
        return proxyProvide(module, modelProvider);
    }
}
