package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import contract.TemplateContractView;

public final class TemplateViewFactory implements Factory<TemplateContractView> {
  private final TemplateModule module;

  public TemplateViewFactory(TemplateModule module) {
    this.module = module;
  }

  @Override
  public TemplateContractView get() {
    return provide(module);
  }

  public static TemplateViewFactory create(TemplateModule module) {
    // Same as the constructor; the module is stored for later get() calls.
    return new TemplateViewFactory(module);
  }

  public static TemplateContractView provide(TemplateModule instance) {
    return provideNonNull(instance);
  }

  public static TemplateContractView provideNonNull(TemplateModule instance) {
    // Throws a NullPointerException with this message if the module's view is null.
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
