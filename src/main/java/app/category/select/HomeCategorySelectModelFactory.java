package app.category.select;

import com.android.theme.xiu.app.account.personal.splash.HomeCategorySelectModel;

import lf.h_2;

import si.b_2;

import ti.a_2;

/**
 * Every get builds a new model, taking the service from its provider at that moment rather than
 * when the factory is created.
 */
public final class HomeCategorySelectModelFactory implements b_2<HomeCategorySelectModel> {
    private final a_2<h_2> serviceProvider;

    public HomeCategorySelectModelFactory(a_2<h_2> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public static HomeCategorySelectModelFactory create(a_2<h_2> serviceProvider) {
        return new HomeCategorySelectModelFactory(serviceProvider);
    }

    public static HomeCategorySelectModel newInstance(a_2<h_2> serviceProvider) {
        return new HomeCategorySelectModel(serviceProvider.get());
    }

    @Override
    public HomeCategorySelectModel get() {
        return newInstance(serviceProvider);
    }
}
