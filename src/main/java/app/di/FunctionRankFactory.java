/*
 * Produces a FunctionRankRepository: each get pulls one FunctionRankModel from modelProvider and
 * hands it to FunctionRankModule.adaptModel, whose result is null-checked before it is returned.
 * Nothing is cached, so every call consults the provider again.
 */
package app.di;

import app.functionrank.FunctionRankRepository;
import com.android.theme.xiu.app.wallpaper.rank.home.FunctionRankModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FunctionRankFactory implements Factory<FunctionRankRepository> {
  private final FunctionRankModule module;

  private final Provider<FunctionRankModel> modelProvider;

  public FunctionRankFactory(FunctionRankModule module, Provider<FunctionRankModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static FunctionRankFactory create(FunctionRankModule module,
      Provider<FunctionRankModel> modelProvider) {
    return new FunctionRankFactory(module, modelProvider);
  }

  public static FunctionRankRepository provideFromProvider(FunctionRankModule module,
      Provider<FunctionRankModel> modelProvider) {
    return provideInstance(module, modelProvider.get());
  }

  public static FunctionRankRepository provideInstance(FunctionRankModule module,
      FunctionRankModel model) {
    return Preconditions.checkNotNull(module.adaptModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FunctionRankRepository get() {
    return provideFromProvider(module, modelProvider);
  }
}
