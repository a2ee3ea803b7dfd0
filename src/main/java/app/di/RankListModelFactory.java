/*
 * Supplies a RankListModelContract: get() draws a RankListModel from the provider,
 * RankListModule.adaptModel returns that same object as the contract type, and a null result
 * throws a NullPointerException.
 */
package app.di;

import com.android.theme.xiu.app.rank.list.RankListModel;
import rank.list.di.RankListModelContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RankListModelFactory implements Factory<RankListModelContract> {
  private final RankListModule module;

  private final Provider<RankListModel> provider;

  public RankListModelFactory(RankListModule module, Provider<RankListModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public RankListModelContract get() {
    return provideFromProvider(module, provider);
  }

  public static RankListModelFactory create(RankListModule module, Provider<RankListModel> provider) {
    return new RankListModelFactory(module, provider);
  }

  /**
   * Makes one provider.get() call per invocation; the factory keeps no result, so repeated get()
   * calls fetch again and any reuse depends on the provider's binding.
   */
  public static RankListModelContract provideFromProvider(RankListModule module, Provider<RankListModel> provider) {
    return provideChecked(module, provider.get());
  }

  public static RankListModelContract provideChecked(RankListModule module, RankListModel model) {
    return Preconditions.checkNotNull(module.adaptModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
