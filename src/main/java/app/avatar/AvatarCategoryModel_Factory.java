package app.avatar;

import com.android.theme.xiu.app.category.avatar.AvatarCategoryModel;

import lf.h_2;

import si.b_2;

import ti.a_2;

public final class AvatarCategoryModel_Factory implements b_2<AvatarCategoryModel> {
  private final a_2<h_2> repositoryManagerProvider;

  public AvatarCategoryModel_Factory(a_2<h_2> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  /**
   * Delegates to the static builder so both paths construct identically.
   */
  @Override
  public AvatarCategoryModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static AvatarCategoryModel_Factory create(a_2<h_2> repositoryManagerProvider) {
    return new AvatarCategoryModel_Factory(repositoryManagerProvider);
  }

  /**
   * Builds a new AvatarCategoryModel on every call from repositoryManagerProvider.get(); nothing
   * is cached, so two calls give two models.
   */
  public static AvatarCategoryModel provideInstance(
      a_2<h_2> repositoryManagerProvider) {
    return new AvatarCategoryModel(repositoryManagerProvider.get());
  }
}
