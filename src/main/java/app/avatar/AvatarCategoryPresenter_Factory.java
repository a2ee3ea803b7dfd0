package app.avatar;

import com.android.theme.xiu.app.category.avatar.AvatarCategoryPresenter;
import com.android.theme.xiu.app.category.avatar.AvatarCategoryPresenter_MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import si.b_2;

import ti.a_2;

public final class AvatarCategoryPresenter_Factory implements b_2<AvatarCategoryPresenter> {
  private final a_2<CategoryModel2> modelProvider;

  private final a_2<CategoryView> viewProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  public AvatarCategoryPresenter_Factory(
      a_2<CategoryModel2> modelProvider,
      a_2<CategoryView> viewProvider,
      a_2<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public AvatarCategoryPresenter get() {
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static AvatarCategoryPresenter_Factory create(a_2<CategoryModel2> modelProvider,
      a_2<CategoryView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider) {
    return new AvatarCategoryPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider);
  }

  /**
   * Every call builds a new presenter. The model and view suppliers are each asked exactly once
   * per presenter.
   */
  public static AvatarCategoryPresenter provideInstance(a_2<CategoryModel2> modelProvider,
      a_2<CategoryView> viewProvider, a_2<RxErrorHandler> errorHandlerProvider) {
    AvatarCategoryPresenter instance = new AvatarCategoryPresenter(modelProvider.get(), viewProvider.get());
    // The error handler is handed over only after the constructor returns, so the constructor
    // cannot rely on it being set.
    AvatarCategoryPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
