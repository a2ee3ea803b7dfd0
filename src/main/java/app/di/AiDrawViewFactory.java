package app.di;

import aidraw.AiDrawView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AiDrawViewFactory implements Factory<AiDrawView> {
  private final AiDrawHomeModule module;

  public AiDrawViewFactory(AiDrawHomeModule module) {
    this.module = module;
  }

  @Override
  public AiDrawView get() {
    return provide(module);
  }

  public static AiDrawViewFactory create(AiDrawHomeModule module) {
    return new AiDrawViewFactory(module);
  }

  public static AiDrawView provide(AiDrawHomeModule instance) {
    return provideNonNull(instance);
  }

  public static AiDrawView provideNonNull(AiDrawHomeModule instance) {
    // If the module was built with a null view, this throws a NullPointerException with the
    // message rather than returning null.
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
