package app.di;

import cylarex.CylaRexView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the CylaRexView held by CylaRexModule.
 */
public final class CylaRexRepositoryFactory implements Factory<CylaRexView> {
    private final CylaRexModule module;

    public CylaRexRepositoryFactory(CylaRexModule module) {
        this.module = module;
    }

    public static CylaRexRepositoryFactory create(CylaRexModule module) {
        return new CylaRexRepositoryFactory(module);
    }

    public static CylaRexView proxyProvide(CylaRexModule instance) {
        return provideChecked(instance);
    }

    public static CylaRexView provideChecked(CylaRexModule instance) {
        // Throws NullPointerException when the module holds null, instead of injecting null.
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public CylaRexView get() {
        return proxyProvide(module);
    }
}
