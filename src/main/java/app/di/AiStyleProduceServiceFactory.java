/*
 * Supplies the AiStyleProduceView held by an AiStyleProduceModule, reading it through getDelegate
 * each time get() runs.
 */
package app.di;

import aistyleproduce.AiStyleProduceView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AiStyleProduceServiceFactory implements Factory<AiStyleProduceView> {
  private final AiStyleProduceModule module;

  public AiStyleProduceServiceFactory(AiStyleProduceModule module) {
    this.module = module;
  }

  @Override
  public AiStyleProduceView get() {
    return provideFromModule(module);
  }

  public static AiStyleProduceServiceFactory create(AiStyleProduceModule module) {
    return new AiStyleProduceServiceFactory(module);
  }

  public static AiStyleProduceView provideFromModule(AiStyleProduceModule module) {
    return provideChecked(module);
  }

  /**
   * If the module was built with a null view, getDelegate returns null and this throws a
   * NullPointerException with the given message instead of handing null on.
   */
  public static AiStyleProduceView provideChecked(AiStyleProduceModule module) {
    return Preconditions.checkNotNull(module.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
