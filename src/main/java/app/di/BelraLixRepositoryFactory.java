package app.di;

import belralix.SpecialColumnsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the SpecialColumnsView held by BelraLixModule. It shares its module with
 * BelraLixFactory.
 */
public final class BelraLixRepositoryFactory implements Factory<SpecialColumnsView> {
    private final BelraLixModule module;

    public BelraLixRepositoryFactory(BelraLixModule module) {
        this.module = module;
    }

    public static BelraLixRepositoryFactory create(BelraLixModule module) {
        return new BelraLixRepositoryFactory(module);
    }

    public static SpecialColumnsView proxyProvide(BelraLixModule instance) {
        return provideChecked(instance);
    }

    public static SpecialColumnsView provideChecked(BelraLixModule instance) {
        // A null view throws NullPointerException here, so a module built with null fails at
        // injection time.
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SpecialColumnsView get() {
        return proxyProvide(module);
    }
}
