/*
 * Supplies an AboutUsDataSource by taking an AboutUsModel from the injected provider and passing
 * it through AboutUsModule.bindModel, which returns the same object typed as the data source.
 * get() delegates to the static proxyProvide, which calls the provider and then provideChecked,
 * where a null result is rejected. The static methods let callers build the value without a
 * factory instance.
 */
package app.di;

import com.android.theme.xiu.app.about.AboutUsModel;

import about.AboutUsDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AboutUsFactory implements Factory<AboutUsDataSource> {
    private final AboutUsModule module;

    private final Provider<AboutUsModel> modelProvider;

    public AboutUsFactory(AboutUsModule module, Provider<AboutUsModel> modelProvider) {
        this.module = module;
        this.modelProvider = modelProvider;
    }

    public static AboutUsFactory create(AboutUsModule module, Provider<AboutUsModel> modelProvider) {
        return new AboutUsFactory(module, modelProvider);
    }

    /**
     * The provider is asked for a model on every call, so whether models are shared depends on
     * that provider.
     */
    public static AboutUsDataSource proxyProvide(AboutUsModule instance, Provider<AboutUsModel> modelProvider) {
        return provideChecked(instance, modelProvider.get());
    }

    public static AboutUsDataSource provideChecked(AboutUsModule instance, AboutUsModel model) {
        return Preconditions.checkNotNull(instance.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AboutUsDataSource get() {
        return proxyProvide(module, modelProvider);
    }
}
