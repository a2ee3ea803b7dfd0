package app.di;

import diyrecommend.SpecialColumnsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the SpecialColumnsView held by DiyRecommendModule. It shares its module with
 * DiyRecommendFactory.
 */
public final class DiyRecommendRepositoryFactory implements Factory<SpecialColumnsView> {
    private final DiyRecommendModule module;

    public DiyRecommendRepositoryFactory(DiyRecommendModule module) {
        this.module = module;
    }

    public static DiyRecommendRepositoryFactory create(DiyRecommendModule module) {
        return new DiyRecommendRepositoryFactory(module);
    }

    public static SpecialColumnsView proxyProvide(DiyRecommendModule instance) {
        return provideChecked(instance);
    }

    public static SpecialColumnsView provideChecked(DiyRecommendModule instance) {
        // A null view throws NullPointerException here, so a module built with null fails at
        // injection time.
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SpecialColumnsView get() {
        return proxyProvide(module);
    }
}
