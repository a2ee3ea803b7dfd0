/*
 * Supplies a VoteView by calling VoteActivityModule.getDelegate on each get, through provide and
 * provideInstance.
 */
package app.di;

import vote.VoteView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PageProviderFactory implements Factory<VoteView> {
  private final VoteActivityModule module;

  public PageProviderFactory(VoteActivityModule module) {
    this.module = module;
  }

  public static PageProviderFactory create(VoteActivityModule module) {
    return new PageProviderFactory(module);
  }

  public static VoteView provide(VoteActivityModule module) {
    return provideInstance(module);
  }

  /**
   * A null from getDelegate becomes a NullPointerException with the stated message, so no null
   * VoteView is ever returned.
   */
  public static VoteView provideInstance(VoteActivityModule module) {
    return Preconditions.checkNotNull(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public VoteView get() {
    return provide(module);
  }
}
