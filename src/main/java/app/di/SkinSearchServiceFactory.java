package app.di;

import app.skinsearch.SkinSearchView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the SkinSearchView passed to SkinSearchModule's constructor.
 */
public final class SkinSearchServiceFactory implements Factory<SkinSearchView> {
  private final SkinSearchModule module;

  public SkinSearchServiceFactory(SkinSearchModule module) {
    this.module = module;
  }

  @Override
  public SkinSearchView get() {
    return provideFromModule(module);
  }

  public static SkinSearchServiceFactory create(SkinSearchModule module) {
    return new SkinSearchServiceFactory(module);
  }

  public static SkinSearchView provideFromModule(SkinSearchModule module) {
    return provideChecked(module);
  }

  public static SkinSearchView provideChecked(SkinSearchModule module) {
    // Throws NullPointerException on every get() if that view was null.
    return Preconditions.checkNotNull(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
