/*
 * Supplies a CategoryModel2 by asking modelProvider for an AvatarCategoryModel on each get() and
 * handing it to AvatarCategoryModule.bindModel, whose result must not be null. The static provide
 * and proxyPresentationBinding carry the same path without a factory instance, so get() only feeds
 * them the stored module and provider.
 */
package app.di;

import app.avatar.CategoryModel2;
import com.android.theme.xiu.app.category.avatar.AvatarCategoryModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AvatarCategoryPresenterFactory implements Factory<CategoryModel2> {
  private final AvatarCategoryModule module;
  /**
   * Read only inside get(), so building the factory never resolves a model; each get() asks the
   * provider again.
   */
  private final Provider<AvatarCategoryModel> modelProvider;

  public AvatarCategoryPresenterFactory(AvatarCategoryModule module,
      Provider<AvatarCategoryModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static AvatarCategoryPresenterFactory create(AvatarCategoryModule module,
      Provider<AvatarCategoryModel> modelProvider) {
    return new AvatarCategoryPresenterFactory(module, modelProvider);
  }

  public static CategoryModel2 provide(AvatarCategoryModule instance,
      Provider<AvatarCategoryModel> modelProvider) {
    return proxyPresentationBinding(instance, modelProvider.get());
  }

  /**
   * Proxies {@link AvatarCategoryModule#bindModel(AvatarCategoryModel)}.
   */
  public static CategoryModel2 proxyPresentationBinding(AvatarCategoryModule instance,
      AvatarCategoryModel model) {
    // Preconditions.checkNotNull throws NullPointerException with this message when bindModel
    // returns null, so a null never reaches the caller.
    return Preconditions.checkNotNull(instance.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CategoryModel2 get() {
    return provide(module, modelProvider);
  }
}
