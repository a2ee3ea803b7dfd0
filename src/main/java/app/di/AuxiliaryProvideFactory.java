/*
 * Gives access to an AiStyleView through a Factory, with static helpers that let the same lookup
 * run without an instance.
 */
package app.di;

import aistyle.AiStyleView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies AiStyleView from AiStyleModule.getView, with no other dependency.
 */
public final class AuxiliaryProvideFactory implements Factory<AiStyleView> {
  private final AiStyleModule module;

  public AuxiliaryProvideFactory(AiStyleModule module) {
    this.module = module;
  }

  @Override
  public AiStyleView get() {
    return provideFromModule(module);
  }

  public static AuxiliaryProvideFactory create(AiStyleModule module) {
    return new AuxiliaryProvideFactory(module);
  }

  public static AiStyleView provideFromModule(AiStyleModule module) {
    return provideChecked(module);
  }

  /**
   * A null from getView ends in a NullPointerException with the message below rather than a null
   * return.
   */
  public static AiStyleView provideChecked(AiStyleModule module) {
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
