/*
 * Supplies a RankStore taken from RankModule.getView(): get() calls proxyProvide, which calls
 * provideChecked, which rejects a null value with NullPointerException. The factory holds only the
 * module, so every get() returns what that module's getView() returns.
 */
package app.di;

import rank.RankStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RankFactory implements Factory<RankStore> {
    private final RankModule module;

    public RankFactory(RankModule module) {
        this.module = module;
    }

    public static RankFactory create(RankModule module) {
        return new RankFactory(module);
    }

    public static RankStore proxyProvide(RankModule instance) {
        return provideChecked(instance);
    }

    public static RankStore provideChecked(RankModule instance) {
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RankStore get() {
        return proxyProvide(module);
    }
}
