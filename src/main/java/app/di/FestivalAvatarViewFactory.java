package app.di;

import festivalavatar.TemplateListView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the TemplateListView given to FestivalAvatarModule's constructor.
 */
public final class FestivalAvatarViewFactory implements Factory<TemplateListView> {
  private final FestivalAvatarModule module;

  public FestivalAvatarViewFactory(FestivalAvatarModule module) {
    this.module = module;
  }

  public static FestivalAvatarViewFactory create(FestivalAvatarModule module) {
    return new FestivalAvatarViewFactory(module);
  }

  public static TemplateListView provideChecked(FestivalAvatarModule module) {
    // A null view throws NullPointerException with this message instead of being injected.
    return Preconditions.checkNotNull(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TemplateListView get() {
    return provideChecked(module);
  }
}
