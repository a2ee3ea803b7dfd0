/*
 * Supplies the FoundHomeView held by a FoundHomeModule, fetched through getDelegate on every
 * get().
 */
package app.di;

import app.foundhome.FoundHomeView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FoundHomeServiceFactory implements Factory<FoundHomeView> {
  private final FoundHomeModule module;

  public FoundHomeServiceFactory(FoundHomeModule module) {
    this.module = module;
  }

  @Override
  public FoundHomeView get() {
    return provideFromModule(module);
  }

  public static FoundHomeServiceFactory create(FoundHomeModule module) {
    return new FoundHomeServiceFactory(module);
  }

  public static FoundHomeView provideFromModule(FoundHomeModule module) {
    return provideChecked(module);
  }

  /**
   * A module built with a null view makes this throw a NullPointerException with the message
   * below, so a null view is never handed out.
   */
  public static FoundHomeView provideChecked(FoundHomeModule module) {
    return Preconditions.checkNotNull(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
