package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import skinlist.SkinListView;

/**
 * Supplies the SkinListView given to SkinListActivityModule's constructor.
 */
public final class SkinListActivityViewFactory implements Factory<SkinListView> {
  private final SkinListActivityModule module;

  public SkinListActivityViewFactory(SkinListActivityModule module) {
    this.module = module;
  }

  public static SkinListActivityViewFactory create(SkinListActivityModule module) {
    return new SkinListActivityViewFactory(module);
  }

  public static SkinListView provide(SkinListActivityModule module) {
    return Preconditions.checkNotNull(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SkinListView get() {
    return provide(module);
  }
}
