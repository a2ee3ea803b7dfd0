package app.di;

import customvote.CustomVoteView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the CustomVoteView given to the CustomVoteModule constructor, re-read on every get(). A
 * null one is passed on to Preconditions.b.
 */
public final class CustomVoteProvidesFactory implements Factory<CustomVoteView> {
  private final CustomVoteModule module;

  public CustomVoteProvidesFactory(CustomVoteModule module) {
    this.module = module;
  }

  public static CustomVoteProvidesFactory create(CustomVoteModule module) {
    return new CustomVoteProvidesFactory(module);
  }

  public static CustomVoteView provideFromModule(CustomVoteModule module) {
    return provide(module);
  }

  public static CustomVoteView provide(CustomVoteModule module) {
    return Preconditions.checkNotNull(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CustomVoteView get() {
    return provideFromModule(module);
  }
}
