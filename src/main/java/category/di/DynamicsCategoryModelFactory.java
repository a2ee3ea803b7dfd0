package category.di;

import com.android.theme.xiu.app.category.categorylist.DynamicsCategoryModel;

import lf.h_2;

/**
 * Every get() builds a new DynamicsCategoryModel and reads the repository manager provider at that
 * moment.
 */
public final class DynamicsCategoryModelFactory implements si.b_2<DynamicsCategoryModel> {
    private final ti.a_2<h_2> repositoryManagerProvider;

    public DynamicsCategoryModelFactory(ti.a_2<h_2> repositoryManagerProvider) {
        this.repositoryManagerProvider = repositoryManagerProvider;
    }

    public static DynamicsCategoryModelFactory create(ti.a_2<h_2> repositoryManagerProvider) {
        return new DynamicsCategoryModelFactory(repositoryManagerProvider);
    }

    /**
     * Static, so a model can be created from any provider without a factory instance.
     */
    public static DynamicsCategoryModel newInstance(ti.a_2<h_2> repositoryManagerProvider) {
        return new DynamicsCategoryModel(repositoryManagerProvider.get());
    }

    @Override
    public DynamicsCategoryModel get() {
        return newInstance(repositoryManagerProvider);
    }
}
