package app.di;

import app.avatar2.AvatarView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the AvatarView that SettingsModule returns from getView().
 */
public final class SettingsProviderFactory implements Factory<AvatarView> {
    private final SettingsModule module;

    public SettingsProviderFactory(SettingsModule module) {
        this.module = module;
    }

    public static SettingsProviderFactory create(SettingsModule module) {
        return new SettingsProviderFactory(module);
    }

    public static AvatarView proxyProvide(SettingsModule instance) {
        return provideChecked(instance);
    }

    public static AvatarView provideChecked(SettingsModule instance) {
        // If the module returns null, this throws NullPointerException with this message. A
        // missing view then fails at injection time instead of later.
        return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AvatarView get() {
        return proxyProvide(module);
    }
}
