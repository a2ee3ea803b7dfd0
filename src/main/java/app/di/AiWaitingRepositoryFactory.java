package app.di;

import com.android.theme.xiu.aidraw.AiWaitingRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the AiWaitingRepository that AiWaitingModule received in its constructor. No model
 * provider is involved.
 */
public final class AiWaitingRepositoryFactory implements Factory<AiWaitingRepository> {
  private final AiWaitingModule module;

  public AiWaitingRepositoryFactory(AiWaitingModule module) {
    this.module = module;
  }

  public static AiWaitingRepositoryFactory create(AiWaitingModule module) {
    return new AiWaitingRepositoryFactory(module);
  }

  public static AiWaitingRepository provide(AiWaitingModule module) {
    return provideInstance(module);
  }

  public static AiWaitingRepository provideInstance(AiWaitingModule module) {
    // A module built with a null repository makes this throw NullPointerException with this
    // message.
    return Preconditions.checkNotNull(module.getRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AiWaitingRepository get() {
    return provide(module);
  }
}
