package app.di;

import app.zalbetor.ZalbeTorRepository;
import com.android.theme.xiu.app.setskin.search.ZalbeTorModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies ZalbeTorRepository: the ZalbeTorModel from the provider, passed through
 * ZalbeTorModule.adaptModel unchanged.
 */
public final class ZalbeTorProvideFactory implements Factory<ZalbeTorRepository> {
  private final ZalbeTorModule module;

  private final Provider<ZalbeTorModel> provider;

  public ZalbeTorProvideFactory(ZalbeTorModule module, Provider<ZalbeTorModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ZalbeTorRepository get() {
    return provideFromProvider(module, provider);
  }

  public static ZalbeTorProvideFactory create(ZalbeTorModule module, Provider<ZalbeTorModel> provider) {
    return new ZalbeTorProvideFactory(module, provider);
  }

  public static ZalbeTorRepository provideFromProvider(ZalbeTorModule module, Provider<ZalbeTorModel> provider) {
    // provider.get() is called on each get(). Whether the instance is reused depends on the
    // provider's scope.
    return provideChecked(module, provider.get());
  }

  public static ZalbeTorRepository provideChecked(ZalbeTorModule module, ZalbeTorModel model) {
    // A null model from the provider ends here as NullPointerException.
    return Preconditions.checkNotNull(module.adaptModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
