package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import alnoro.AlnoRoView;

/**
 * Supplies the AlnoRoView held by AlnoRoModule, the same module used by
 * AlnoRoProvideFactory.
 */
public final class AlnoRoServiceFactory implements Factory<AlnoRoView> {
  private final AlnoRoModule module;

  public AlnoRoServiceFactory(AlnoRoModule module) {
    this.module = module;
  }

  @Override
  public AlnoRoView get() {
    return provideFromModule(module);
  }

  public static AlnoRoServiceFactory create(AlnoRoModule module) {
    return new AlnoRoServiceFactory(module);
  }

  public static AlnoRoView provideFromModule(AlnoRoModule module) {
    return provideChecked(module);
  }

  public static AlnoRoView provideChecked(AlnoRoModule module) {
    // A module constructed with a null view makes get() throw NullPointerException.
    return Preconditions.checkNotNull(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
