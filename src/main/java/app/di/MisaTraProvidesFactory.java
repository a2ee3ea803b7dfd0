package app.di;

import misatra.MisaTraView;
import si.b_2;
import si.d_2;

/**
 * Supplies the MisaTraView given to the MisaTraModule constructor, re-read on every get(). A
 * null one is passed on to d_2.b.
 */
public final class MisaTraProvidesFactory implements b_2<MisaTraView> {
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
    return d_2.b(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MisaTraView get() {
    return provideFromModule(module);
  }
}
