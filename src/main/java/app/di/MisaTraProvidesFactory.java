package app.di;

import misatra.MisaTraView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the MisaTraView given to the MisaTraModule constructor, re-read on every get(). A
 * null one is passed on to Preconditions.b.
 */
public final class MisaTraProvidesFactory implements Factory<MisaTraView> {
  private final MisaTraModule module;

  public MisaTraProvidesFactory(MisaTraModule module) {
    this.module = module;
  }

  public static MisaTraProvidesFactory create(MisaTraModule module) {
    return new MisaTraProvidesFactory(module);
  }

  public static MisaTraView provideFromModule(MisaTraModule module) {
    return provide(module);
  }

  public static MisaTraView provide(MisaTraModule module) {
    return Preconditions.checkNotNull(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MisaTraView get() {
    return provideFromModule(module);
  }
}
