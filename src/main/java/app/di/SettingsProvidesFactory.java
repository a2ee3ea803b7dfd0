package app.di;

import localvideo.LocalVideoViewContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the LocalVideoViewContract held by the given LocalVideoModule, read again on every get().
 */
public final class SettingsProvidesFactory implements Factory<LocalVideoViewContract> {
  private final LocalVideoModule module;

  public SettingsProvidesFactory(LocalVideoModule module) {
    this.module = module;
  }

  public static SettingsProvidesFactory create(LocalVideoModule module) {
    return new SettingsProvidesFactory(module);
  }

  public static LocalVideoViewContract provideFromModule(LocalVideoModule module) {
    return provide(module);
  }

  public static LocalVideoViewContract provide(LocalVideoModule module) {
    // A null delegate is handed on to Preconditions.b with the non-null binding message.
    return Preconditions.checkNotNull(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LocalVideoViewContract get() {
    return provideFromModule(module);
  }
}
