/*
 * Supplies a VoteModel: get() draws a VoteActivityModel from the provider,
 * VoteActivityModule.adaptModel returns that same object as a VoteModel, and a null result throws
 * a NullPointerException.
 */
package app.di;

import com.android.theme.xiu.app.vote.VoteActivityModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import vote.VoteModel;

public final class VoteActivityModelFactory implements Factory<VoteModel> {
  private final VoteActivityModule module;

  private final Provider<VoteActivityModel> provider;

  public VoteActivityModelFactory(VoteActivityModule module, Provider<VoteActivityModel> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public VoteModel get() {
    return provideFromProvider(module, provider);
  }

  public static VoteActivityModelFactory create(VoteActivityModule module, Provider<VoteActivityModel> provider) {
    return new VoteActivityModelFactory(module, provider);
  }

  /**
   * Calls provider.get() once per invocation; whether each call yields a new VoteActivityModel
   * depends on the provider's binding.
   */
  public static VoteModel provideFromProvider(VoteActivityModule module, Provider<VoteActivityModel> provider) {
    return provideChecked(module, provider.get());
  }

  public static VoteModel provideChecked(VoteActivityModule module, VoteActivityModel model) {
    return Preconditions.checkNotNull(module.adaptModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
