package app.di;

import app.main.TemplateView;
import si.b_2;
import si.d_2;

/**
 * Supplies the TemplateView held by MainModule, the module MainModelProvidesFactory also takes. It
 * is re-read on every get().
 */
public final class MainProvidesFactory implements b_2<TemplateView> {
  private final MainModule module;

  public MainProvidesFactory(MainModule module) {
    this.module = module;
  }

  public static MainProvidesFactory create(MainModule module) {
    return new MainProvidesFactory(module);
  }

  public static TemplateView provideFromModule(MainModule module) {
    return provide(module);
  }

  public static TemplateView provide(MainModule module) {
    return d_2.b(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TemplateView get() {
    return provideFromModule(module);
  }
}
