/*
 * Supplies a SoundActivityView by asking SoundActivityModule.getDelegate on every get, through
 * provide and provideInstance.
 */
package app.di;

import app.sound.SoundActivityView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SoundProviderFactory implements Factory<SoundActivityView> {
  private final SoundActivityModule module;

  public SoundProviderFactory(SoundActivityModule module) {
    this.module = module;
  }

  public static SoundProviderFactory create(SoundActivityModule module) {
    return new SoundProviderFactory(module);
  }

  public static SoundActivityView provide(SoundActivityModule module) {
    return provideInstance(module);
  }

  /**
   * Preconditions.checkNotNull turns a null from getDelegate into a NullPointerException carrying
   * the message, so a null view is never returned.
   */
  public static SoundActivityView provideInstance(SoundActivityModule module) {
    return Preconditions.checkNotNull(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SoundActivityView get() {
    return provide(module);
  }
}
