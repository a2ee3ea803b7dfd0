package belralix;

import com.android.theme.xiu.app.create.recommend.home.BelraLixModel;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new BelraLixModel from the repository manager. Nothing is cached here,
 * so wrap it in DoubleCheck for one shared instance.
 */
public final class BelraLixModelFactory implements Factory<BelraLixModel> {
    private final Provider<IRepositoryManager> provider;

    public BelraLixModelFactory(Provider<IRepositoryManager> provider) {
        this.provider = provider;
    }

    @Override
    public BelraLixModel get() {
        return provideInstance(this.provider);
    }

    public static BelraLixModelFactory create(Provider<IRepositoryManager> provider) {
        return new BelraLixModelFactory(provider);
    }

    public static BelraLixModel provideInstance(Provider<IRepositoryManager> provider) {
        return new BelraLixModel(provider.get());
    }
}
