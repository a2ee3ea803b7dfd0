/*
 * Supplies the MouldViewContract held by a MouldModule. get() routes through proxyProvide to
 * provideChecked, which reads module.getView() and throws NullPointerException if the module was
 * built with a null view. No provider is involved, so only the module passed in decides the
 * result.
 */
package app.di;

import contract.MouldViewContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MouldRepositoryFactory implements Factory<MouldViewContract> {
    private final MouldModule module;

    public MouldRepositoryFactory(MouldModule module) {
        this.module = module;
    }

    public static MouldRepositoryFactory create(MouldModule module) {
        return new MouldRepositoryFactory(module);
    }

    public static MouldViewContract proxyProvide(MouldModule instance) {
        return provideChecked(instance);
    }

    public static MouldViewContract provideChecked(MouldModule instance) {
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public MouldViewContract get() {
        return proxyProvide(module);
    }
}
