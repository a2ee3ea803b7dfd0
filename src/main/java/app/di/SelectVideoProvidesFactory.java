/*
 * Supplies the VideoSelectView held by a SelectVideoModule. get() calls provideFromModule, which
 * calls provide. provide reads module.getDelegate() on every call and hands it to
 * Preconditions.checkNotNull, so a null view throws NullPointerException at injection time.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import videoselect.VideoSelectView;

public final class SelectVideoProvidesFactory implements Factory<VideoSelectView> {
  private final SelectVideoModule module;

  public SelectVideoProvidesFactory(SelectVideoModule module) {
    this.module = module;
  }

  public static SelectVideoProvidesFactory create(SelectVideoModule module) {
    return new SelectVideoProvidesFactory(module);
  }

  public static VideoSelectView provideFromModule(SelectVideoModule module) {
    return provide(module);
  }

  public static VideoSelectView provide(SelectVideoModule module) {
    return Preconditions.checkNotNull(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public VideoSelectView get() {
    return provideFromModule(module);
  }
}
