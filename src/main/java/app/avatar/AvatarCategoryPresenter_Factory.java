/*
 * Builds AvatarCategoryPresenter objects from three providers held in final fields. Both get() and
 * the static provideInstance follow one path: fetch the CategoryModel2 and the CategoryView, pass
 * them to the constructor, then set the RxErrorHandler through the members injector before
 * returning the presenter.
 */
package app.avatar;

import com.android.theme.xiu.app.category.avatar.AvatarCategoryPresenter;
import com.android.theme.xiu.app.category.avatar.AvatarCategoryPresenter_MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AvatarCategoryPresenter_Factory implements Factory<AvatarCategoryPresenter> {
  private final Provider<CategoryModel2> modelProvider;

  private final Provider<CategoryView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public AvatarCategoryPresenter_Factory(
      Provider<CategoryModel2> modelProvider,
      Provider<CategoryView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public AvatarCategoryPresenter get() {
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider);
  }

  /**
   * Static entry point that only wraps the three providers. None of them is called until get()
   * runs.
   */
  public static AvatarCategoryPresenter_Factory create(Provider<CategoryModel2> modelProvider,
      Provider<CategoryView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    return new AvatarCategoryPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static AvatarCategoryPresenter provideInstance(Provider<CategoryModel2> modelProvider,
      Provider<CategoryView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    // Each call builds a new presenter from whatever the model and view providers return at that
    // moment.
    AvatarCategoryPresenter instance = new AvatarCategoryPresenter(modelProvider.get(), viewProvider.get());
    // This runs after the constructor, so the error handler is still unset while the constructor
    // executes.
    AvatarCategoryPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
