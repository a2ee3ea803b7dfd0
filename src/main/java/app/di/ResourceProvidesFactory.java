package app.di;

import syvizo.TemplateListView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the TemplateListView held by the given SyviZoModule. Nothing is cached, so each
 * get() reads module.getDelegate() again.
 */
public final class ResourceProvidesFactory implements Factory<TemplateListView> {
  private final SyviZoModule module;

  public ResourceProvidesFactory(SyviZoModule module) {
    this.module = module;
  }

  public static ResourceProvidesFactory create(SyviZoModule module) {
    return new ResourceProvidesFactory(module);
  }

  public static TemplateListView provideFromModule(SyviZoModule module) {
    return provide(module);
  }

  public static TemplateListView provide(SyviZoModule module) {
    return Preconditions.checkNotNull(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TemplateListView get() {
    return provideFromModule(module);
  }
}
