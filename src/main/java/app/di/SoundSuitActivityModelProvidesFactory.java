package app.di;

import com.android.theme.xiu.app.soundsuit.SoundSuitActivityModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import soundsuit.SoundSuitRepository;
import javax.inject.Provider;

/**
 * Supplies SoundSuitRepository as the SoundSuitActivityModel from modelProvider, passed unchanged
 * through module.bindModel. get() asks the provider each time.
 */
public final class SoundSuitActivityModelProvidesFactory implements Factory<SoundSuitRepository> {
  private final SoundSuitActivityModule module;

  private final Provider<SoundSuitActivityModel> modelProvider;

  public SoundSuitActivityModelProvidesFactory(SoundSuitActivityModule module,
      Provider<SoundSuitActivityModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static SoundSuitActivityModelProvidesFactory create(SoundSuitActivityModule module,
      Provider<SoundSuitActivityModel> modelProvider) {
    return new SoundSuitActivityModelProvidesFactory(module, modelProvider);
  }

  public static SoundSuitRepository provideFromProvider(SoundSuitActivityModule module,
      Provider<SoundSuitActivityModel> modelProvider) {
    return Preconditions.checkNotNull(module.bindModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Skips the provider for a model already in hand. Otherwise it follows the same path as
   * provideFromProvider, including Preconditions.b with the non-null message.
   */
  public static SoundSuitRepository provideWithModel(SoundSuitActivityModule module,
                        SoundSuitActivityModel model) {
    return Preconditions.checkNotNull(module.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SoundSuitRepository get() {
    return provideFromProvider(module, modelProvider);
  }
}
