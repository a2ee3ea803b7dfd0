package valbevex;

import com.android.theme.xiu.app.pet.wallpaper.ValbeVexActivityModel;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() creates a new ValbeVexActivityModel from the repository manager. Any caching must
 * come from the provider that wraps this factory.
 */
public final class ValbeVexActivityModelFactory implements Factory<ValbeVexActivityModel> {
    private final Provider<IRepositoryManager> provider;

    public ValbeVexActivityModelFactory(Provider<IRepositoryManager> provider) {
        this.provider = provider;
    }

    @Override
    public ValbeVexActivityModel get() {
        return provideInstance(this.provider);
    }

    public static ValbeVexActivityModelFactory create(Provider<IRepositoryManager> provider) {
        return new ValbeVexActivityModelFactory(provider);
    }

    public static ValbeVexActivityModel provideInstance(Provider<IRepositoryManager> provider) {
        return new ValbeVexActivityModel(provider.get());
    }
}
