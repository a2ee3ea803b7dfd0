/*
 * get() forwards to provideFromModule and then to provide, which passes module.getDelegate() to
 * Preconditions.checkNotNull. A null delegate therefore throws NullPointerException with the
 * binding message rather than being returned.
 */
package app.di;

import festivalavatar.TemplateListView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the TemplateListView held by the given FestivalAvatarModule. Nothing is cached, so each
 * get() reads module.getDelegate() again.
 */
public final class ResourceProvidesFactory implements Factory<TemplateListView> {
  /**
   * Fixed at construction. A null module is not rejected here but throws NullPointerException on
   * the first get().
   */
  private final FestivalAvatarModule module;

  public ResourceProvidesFactory(FestivalAvatarModule module) {
    this.module = module;
  }

  public static ResourceProvidesFactory create(FestivalAvatarModule module) {
    return new ResourceProvidesFactory(module);
  }

  public static TemplateListView provideFromModule(FestivalAvatarModule module) {
    return provide(module);
  }

  public static TemplateListView provide(FestivalAvatarModule module) {
    return Preconditions.checkNotNull(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TemplateListView get() {
    return provideFromModule(module);
  }
}
