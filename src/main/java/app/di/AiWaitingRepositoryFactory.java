/*
 * Hands out the view held by an AiWaitingModule: get, provide and provideInstance all end in
 * module.getRepository(), and the result is null-checked. Every call returns the same stored
 * reference, so a module built with null makes each get throw NullPointerException.
 */
package app.di;

import aidraw.IAiWaitingView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the IAiWaitingView that AiWaitingModule received in its constructor. No model
 * provider is involved.
 */
public final class AiWaitingRepositoryFactory implements Factory<IAiWaitingView> {
  private final AiWaitingModule module;

  public AiWaitingRepositoryFactory(AiWaitingModule module) {
    this.module = module;
  }

  public static AiWaitingRepositoryFactory create(AiWaitingModule module) {
    return new AiWaitingRepositoryFactory(module);
  }

  public static IAiWaitingView provide(AiWaitingModule module) {
    return provideInstance(module);
  }

  public static IAiWaitingView provideInstance(AiWaitingModule module) {
    return Preconditions.checkNotNull(module.getRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public IAiWaitingView get() {
    return provide(module);
  }
}
