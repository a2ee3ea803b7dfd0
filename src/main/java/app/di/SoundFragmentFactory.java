/*
 * Supplies a SoundFragmentApi by pulling a SoundFragmentModel from modelProvider on each get and
 * passing it through SoundFragmentModule.bindModel, which hands back the same object. Nothing is
 * cached here, so repeated gets return separate models unless the provider reuses one.
 */
package app.di;

import app.sound.SoundFragmentApi;
import com.android.theme.xiu.app.sound.SoundFragmentModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SoundFragmentFactory implements Factory<SoundFragmentApi> {
  private final SoundFragmentModule module;

  private final Provider<SoundFragmentModel> modelProvider;

  public SoundFragmentFactory(SoundFragmentModule module,
      Provider<SoundFragmentModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static SoundFragmentFactory create(SoundFragmentModule module,
      Provider<SoundFragmentModel> modelProvider) {
    return new SoundFragmentFactory(module, modelProvider);
  }

  public static SoundFragmentApi provideFromProvider(SoundFragmentModule module,
      Provider<SoundFragmentModel> modelProvider) {
    return provideInstance(module, modelProvider.get());
  }

  /**
   * bindModel adds nothing, so the null check only trips when the model argument itself is null.
   */
  public static SoundFragmentApi provideInstance(SoundFragmentModule module,
      SoundFragmentModel model) {
    return Preconditions.checkNotNull(module.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SoundFragmentApi get() {
    return provideFromProvider(module, modelProvider);
  }
}
