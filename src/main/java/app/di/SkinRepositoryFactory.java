/*
 * Supplies the SkinListViewContract held by a SkinListModule, the same module type SkinListFactory
 * uses for the model side. get() goes through proxyProvide to provideChecked, which reads
 * module.getView() and throws NullPointerException with the given message when it is null.
 */
package app.di;

import contract.SkinListViewContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SkinRepositoryFactory implements Factory<SkinListViewContract> {
    private final SkinListModule module;

    public SkinRepositoryFactory(SkinListModule module) {
        this.module = module;
    }

    public static SkinRepositoryFactory create(SkinListModule module) {
        return new SkinRepositoryFactory(module);
    }

    public static SkinListViewContract proxyProvide(SkinListModule instance) {
        return provideChecked(instance);
    }

    public static SkinListViewContract provideChecked(SkinListModule instance) {
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SkinListViewContract get() {
        return proxyProvide(module);
    }
}
