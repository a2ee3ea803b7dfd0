package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import soundsuit.SoundSuitView;

/**
 * Supplies the SoundSuitView held by SoundSuitActivityModule, the same module
 * SoundSuitActivityModelProvidesFactory takes. It is re-read on each get().
 */
public final class SoundSuitProvidesFactory implements Factory<SoundSuitView> {
  private final SoundSuitActivityModule module;

  public SoundSuitProvidesFactory(SoundSuitActivityModule module) {
    this.module = module;
  }

  public static SoundSuitProvidesFactory create(SoundSuitActivityModule module) {
    return new SoundSuitProvidesFactory(module);
  }

  public static SoundSuitView provideFromModule(SoundSuitActivityModule module) {
    return provide(module);
  }

  public static SoundSuitView provide(SoundSuitActivityModule module) {
    return Preconditions.checkNotNull(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SoundSuitView get() {
    return provideFromModule(module);
  }
}
