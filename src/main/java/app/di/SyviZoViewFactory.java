package app.di;

import syvizo.TemplateListView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the TemplateListView given to SyviZoModule's constructor.
 */
public final class SyviZoViewFactory implements Factory<TemplateListView> {
  private final SyviZoModule module;

  public SyviZoViewFactory(SyviZoModule module) {
    this.module = module;
  }

  public static SyviZoViewFactory create(SyviZoModule module) {
    return new SyviZoViewFactory(module);
  }

  public static TemplateListView provideChecked(SyviZoModule module) {
    // A null view throws NullPointerException with this message instead of being injected.
    return Preconditions.checkNotNull(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TemplateListView get() {
    return provideChecked(module);
  }
}
