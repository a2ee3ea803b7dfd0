package app.di;

import mine.di.MineView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the MineView returned by StateModule.getView().
 */
public final class StateFactory implements Factory<MineView> {
    private final StateModule module;

    public StateFactory(StateModule module) {
        this.module = module;
    }

    public static StateFactory create(StateModule module) {
        return new StateFactory(module);
    }

    public static MineView proxyProvide(StateModule instance) {
        return provideChecked(instance);
    }

    public static MineView provideChecked(StateModule instance) {
        // Throws NullPointerException instead of injecting null when the module returns null.
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public MineView get() {
        return proxyProvide(module);
    }
}
