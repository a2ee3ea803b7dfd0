/*
 * Chains get() through proxyProvide to provideChecked, so construction works the same with or
 * without a factory instance. provideChecked wraps AvatarModule.getView() in a null check and
 * throws NullPointerException with the given message rather than returning null; a non-null view
 * is passed on unchanged.
 */
package app.di;

import app.avatar2.AvatarView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the AvatarView that AvatarModule returns from getView().
 */
public final class SettingsProviderFactory implements Factory<AvatarView> {
    private final AvatarModule module;

    public SettingsProviderFactory(AvatarModule module) {
        this.module = module;
    }

    public static SettingsProviderFactory create(AvatarModule module) {
        return new SettingsProviderFactory(module);
    }

    public static AvatarView proxyProvide(AvatarModule instance) {
        return provideChecked(instance);
    }

    public static AvatarView provideChecked(AvatarModule instance) {
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AvatarView get() {
        return proxyProvide(module);
    }
}
