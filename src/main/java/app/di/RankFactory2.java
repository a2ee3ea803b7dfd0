/*
 * Yields a RankApi for each get by taking one RankModel from modelProvider and passing it through
 * RankModule.bindModel, which returns the model itself. The result is therefore the provider's
 * instance. A null model fails the null check with NullPointerException.
 */
package app.di;

import app.rank.RankApi;
import com.android.theme.xiu.app.rank.RankModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RankFactory2 implements Factory<RankApi> {
  private final RankModule module;

  /**
   * Consulted on every get, since no instance is kept here.
   */
  private final Provider<RankModel> modelProvider;

  public RankFactory2(RankModule module, Provider<RankModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static RankFactory2 create(RankModule module, Provider<RankModel> modelProvider) {
    return new RankFactory2(module, modelProvider);
  }

  public static RankApi provideFromProvider(RankModule module,
      Provider<RankModel> modelProvider) {
    return provideInstance(module, modelProvider.get());
  }

  public static RankApi provideInstance(RankModule module, RankModel model) {
    return Preconditions.checkNotNull(module.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RankApi get() {
    return provideFromProvider(module, modelProvider);
  }
}
