/*
 * Produces a SoundMainModel: each get() takes a SoundMainFragmentModel from modelProvider and
 * returns it through SoundMainModule.asContract, which passes the same object back. The result is
 * therefore the provider's model itself, and the not-null check fails only when the provider
 * returns null. The static provide and proxyPresentationBinding carry the whole path.
 */
package app.di;

import com.android.theme.xiu.app.sound.SoundMainFragment.SoundMainFragmentModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import sound.di.SoundMainModel;

public final class SoundMainPresenterFactory implements Factory<SoundMainModel> {
  private final SoundMainModule module;
  private final Provider<SoundMainFragmentModel> modelProvider;

  public SoundMainPresenterFactory(SoundMainModule module,
      Provider<SoundMainFragmentModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static SoundMainPresenterFactory create(SoundMainModule module,
      Provider<SoundMainFragmentModel> modelProvider) {
    return new SoundMainPresenterFactory(module, modelProvider);
  }

  public static SoundMainModel provide(SoundMainModule instance,
      Provider<SoundMainFragmentModel> modelProvider) {
    return proxyPresentationBinding(instance, modelProvider.get());
  }

  /**
   * Proxies {@link SoundMainModule#asContract(SoundMainFragmentModel)}.
   */
  public static SoundMainModel proxyPresentationBinding(SoundMainModule instance,
      SoundMainFragmentModel delegate) {
    // On a non-null argument this returns the same reference; on null, checkNotNull throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.asContract(delegate), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SoundMainModel get() {
    return provide(module, modelProvider);
  }
}
