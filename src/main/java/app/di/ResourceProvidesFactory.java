package app.di;

import syvizo.TemplateListView;
import si.b_2;
import si.d_2;

/**
 * Supplies the TemplateListView held by the given SyviZoModule. Nothing is cached, so each
 * get() reads module.getDelegate() again.
 */
public final class ResourceProvidesFactory implements b_2<TemplateListView> {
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
    return d_2.b(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TemplateListView get() {
    return provideFromModule(module);
  }
}
