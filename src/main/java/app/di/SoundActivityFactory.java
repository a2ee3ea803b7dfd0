/*
 * Builds a SoundActivityApi on each get: one SoundActivityModel is fetched from modelProvider and
 * passed to SoundActivityModule.adaptModel, and whatever that returns is null-checked before it
 * reaches the caller. No result is stored, so repeated calls go back to the provider.
 */
package app.di;

import app.sound.SoundActivityApi;
import com.android.theme.xiu.app.sound.SoundActivityModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SoundActivityFactory implements Factory<SoundActivityApi> {
  private final SoundActivityModule module;

  private final Provider<SoundActivityModel> modelProvider;

  public SoundActivityFactory(SoundActivityModule module,
      Provider<SoundActivityModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static SoundActivityFactory create(SoundActivityModule module,
      Provider<SoundActivityModel> modelProvider) {
    return new SoundActivityFactory(module, modelProvider);
  }

  public static SoundActivityApi provideFromProvider(SoundActivityModule module,
      Provider<SoundActivityModel> modelProvider) {
    return provideInstance(module, modelProvider.get());
  }

  public static SoundActivityApi provideInstance(SoundActivityModule module,
      SoundActivityModel model) {
    return Preconditions.checkNotNull(module.adaptModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SoundActivityApi get() {
    return provideFromProvider(module, modelProvider);
  }
}
