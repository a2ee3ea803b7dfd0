package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import festivalcolumns.FestivalColumnsView;

/**
 * Supplies the FestivalColumnsView held by FestivalColumnsModule, the same module used by
 * FestivalColumnsProvideFactory.
 */
public final class FestivalColumnsServiceFactory implements Factory<FestivalColumnsView> {
  private final FestivalColumnsModule module;

  public FestivalColumnsServiceFactory(FestivalColumnsModule module) {
    this.module = module;
  }

  @Override
  public FestivalColumnsView get() {
    return provideFromModule(module);
  }

  public static FestivalColumnsServiceFactory create(FestivalColumnsModule module) {
    return new FestivalColumnsServiceFactory(module);
  }

  public static FestivalColumnsView provideFromModule(FestivalColumnsModule module) {
    return provideChecked(module);
  }

  public static FestivalColumnsView provideChecked(FestivalColumnsModule module) {
    // A module constructed with a null view makes get() throw NullPointerException.
    return Preconditions.checkNotNull(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
