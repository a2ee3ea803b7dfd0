/*
 * Assembles CategoryHomePresenter objects for Dagger. The repository and view providers feed the
 * constructor, and the RxErrorHandler is set afterwards through the members injector. The three
 * providers are stored at construction, and each is queried only when get() or newInstance runs.
 */
package categoryhome;

import com.android.theme.xiu.app.category.home.CategoryHomePresenter;
import com.android.theme.xiu.app.category.home.CategoryHomePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CategoryHomePresenterFactory implements Factory<CategoryHomePresenter> {
  private final Provider<CategoryHomeRepository> model;

  private final Provider<CategoryHomeView> view;

  private final Provider<RxErrorHandler> errorHandler;

  public CategoryHomePresenterFactory(
      Provider<CategoryHomeRepository> model,
      Provider<CategoryHomeView> view,
      Provider<RxErrorHandler> errorHandler) {
    this.model = model;
    this.view = view;
    this.errorHandler = errorHandler;
  }

  @Override
  public CategoryHomePresenter get() {
    return newInstance(model, view, errorHandler);
  }

  public static CategoryHomePresenterFactory create(
      Provider<CategoryHomeRepository> model,
      Provider<CategoryHomeView> view,
      Provider<RxErrorHandler> errorHandler) {
    return new CategoryHomePresenterFactory(model, view, errorHandler);
  }

  public static CategoryHomePresenter newInstance(
      Provider<CategoryHomeRepository> model,
      Provider<CategoryHomeView> view,
      Provider<RxErrorHandler> errorHandler) {
    // Construction must come first, because the member injection below needs an existing instance
    // to write into.
    CategoryHomePresenter instance = new CategoryHomePresenter(model.get(), view.get());
    // The error handler is injected before returning, so a presenter from this method always has
    // its handler set.
    CategoryHomePresenter_MembersInjector.injectErrorHandler(instance,errorHandler.get());
    return instance;
  }
}
