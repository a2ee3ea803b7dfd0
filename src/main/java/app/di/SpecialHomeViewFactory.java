package app.di;

import specialhome.SpecialHomeView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the SpecialHomeView that SpecialHomeModule received in its constructor.
 */
public final class SpecialHomeViewFactory implements Factory<SpecialHomeView> {
  private final SpecialHomeModule module;

  public SpecialHomeViewFactory(SpecialHomeModule module) {
    this.module = module;
  }

  public static SpecialHomeViewFactory create(SpecialHomeModule module) {
    return new SpecialHomeViewFactory(module);
  }

  @Override
  public SpecialHomeView get() {
    return Preconditions.checkNotNull(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
