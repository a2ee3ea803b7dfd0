/*
 * Supplies the AboutUsPageData held by an AboutUsModule: get() goes through proxyProvide to
 * provideChecked, which reads module.getView(). Because the module stores whatever view its
 * constructor received, a null view there makes every get() throw NullPointerException.
 */
package app.di;

import about.AboutUsPageData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AboutUsViewFactory implements Factory<AboutUsPageData> {
    private final AboutUsModule module;

    public AboutUsViewFactory(AboutUsModule module) {
        this.module = module;
    }

    public static AboutUsViewFactory create(AboutUsModule module) {
        return new AboutUsViewFactory(module);
    }

    public static AboutUsPageData proxyProvide(AboutUsModule instance) {
        return provideChecked(instance);
    }

    public static AboutUsPageData provideChecked(AboutUsModule instance) {
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AboutUsPageData get() {
        return proxyProvide(module);
    }
}
