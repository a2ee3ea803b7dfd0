/*
 * Supplies the HotRankView stored in a HotRankHomeModule: get() calls proxyProvide, which calls
 * provideChecked, which reads module.getView(). The view the module holds is returned as is, and a
 * null view makes get() throw NullPointerException with the given message.
 */
package app.di;

import hotrank.HotRankView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HotRankRepositoryFactory implements Factory<HotRankView> {
    private final HotRankHomeModule module;

    public HotRankRepositoryFactory(HotRankHomeModule module) {
        this.module = module;
    }

    public static HotRankRepositoryFactory create(HotRankHomeModule module) {
        return new HotRankRepositoryFactory(module);
    }

    public static HotRankView proxyProvide(HotRankHomeModule instance) {
        return provideChecked(instance);
    }

    public static HotRankView provideChecked(HotRankHomeModule instance) {
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public HotRankView get() {
        return proxyProvide(module);
    }
}
