/*
 * Supplies the TemplateView from a MainModule. get() calls provideFromModule, which forwards to
 * provide. provide reads module.getDelegate() and passes it to Preconditions.checkNotNull, which
 * throws NullPointerException when the module was built with a null view.
 */
package app.di;

import app.main.TemplateView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainProvidesFactory implements Factory<TemplateView> {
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
    return Preconditions.checkNotNull(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TemplateView get() {
    return provideFromModule(module);
  }
}
