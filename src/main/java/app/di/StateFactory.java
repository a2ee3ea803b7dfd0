/*
 * Calls pass from get() to proxyProvide to provideChecked, and only the last touches the module.
 * provideChecked returns MineModule.getView() when it is not null and otherwise throws
 * NullPointerException with the given message, so a null from getView fails on the first get().
 */
package app.di;

import mine.di.MineView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the MineView returned by MineModule.getView().
 */
public final class StateFactory implements Factory<MineView> {
    private final MineModule module;

    public StateFactory(MineModule module) {
        this.module = module;
    }

    public static StateFactory create(MineModule module) {
        return new StateFactory(module);
    }

    public static MineView proxyProvide(MineModule instance) {
        return provideChecked(instance);
    }

    public static MineView provideChecked(MineModule instance) {
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public MineView get() {
        return proxyProvide(module);
    }
}
