package app.di;

import alvazo.AlvaZoView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the AlvaZoView that AlvaZoModule received in its constructor.
 */
public final class AlvaZoServiceFactory implements Factory<AlvaZoView> {
  private final AlvaZoModule module;

  public AlvaZoServiceFactory(AlvaZoModule module) {
    this.module = module;
  }

  public static AlvaZoServiceFactory create(AlvaZoModule module) {
    return new AlvaZoServiceFactory(module);
  }

  @Override
  public AlvaZoView get() {
    return Preconditions.checkNotNull(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
