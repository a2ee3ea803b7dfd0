package app.di;

import com.android.theme.xiu.app.vote.custom.CustomVoteActivityModel;
import customvote.CustomVoteService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies CustomVoteService as the CustomVoteActivityModel from modelProvider, passed unchanged
 * through module.bindModel. No value is cached here.
 */
public final class CustomVoteModelProvidesFactory implements Factory<CustomVoteService> {
  private final CustomVoteModule module;

  private final Provider<CustomVoteActivityModel> modelProvider;

  public CustomVoteModelProvidesFactory(CustomVoteModule module,
      Provider<CustomVoteActivityModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static CustomVoteModelProvidesFactory create(CustomVoteModule module,
      Provider<CustomVoteActivityModel> modelProvider) {
    return new CustomVoteModelProvidesFactory(module, modelProvider);
  }

  public static CustomVoteService provideFromProvider(CustomVoteModule module,
      Provider<CustomVoteActivityModel> modelProvider) {
    // The provider is read once per call, before bindModel. The result then goes to Preconditions.b with the
    // non-null message.
    return Preconditions.checkNotNull(module.bindModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CustomVoteService provideWithModel(CustomVoteModule module,
                        CustomVoteActivityModel model) {
    return Preconditions.checkNotNull(module.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CustomVoteService get() {
    return provideFromProvider(module, modelProvider);
  }
}
