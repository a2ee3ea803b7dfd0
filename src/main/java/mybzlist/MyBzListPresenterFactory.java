package mybzlist;

import com.android.theme.xiu.app.minebzlist.MyBzListPresenter;
import com.android.theme.xiu.app.minebzlist.MyBzListPresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Dagger factory for MyBzListPresenter, typed against the MyBzListRepository and MyBzListView contracts.
 */
public final class MyBzListPresenterFactory implements Factory<MyBzListPresenter> {
  private final Provider<MyBzListRepository> model;

  private final Provider<MyBzListView> view;

  private final Provider<RxErrorHandler> errorHandler;

  public MyBzListPresenterFactory(
      Provider<MyBzListRepository> model,
      Provider<MyBzListView> view,
      Provider<RxErrorHandler> errorHandler) {
    this.model = model;
    this.view = view;
    this.errorHandler = errorHandler;
  }

  @Override
  public MyBzListPresenter get() {
    return newInstance(model, view, errorHandler);
  }

  public static MyBzListPresenterFactory create(
      Provider<MyBzListRepository> model,
      Provider<MyBzListView> view,
      Provider<RxErrorHandler> errorHandler) {
    return new MyBzListPresenterFactory(model, view, errorHandler);
  }

  /**
   * Each call resolves the model and view providers again and returns a separate presenter.
   */
  public static MyBzListPresenter newInstance(
      Provider<MyBzListRepository> model,
      Provider<MyBzListView> view,
      Provider<RxErrorHandler> errorHandler) {
    MyBzListPresenter instance = new MyBzListPresenter(model.get(), view.get());
    // The error handler arrives only after the constructor returns, so constructor code must not
    // depend on it.
    MyBzListPresenter_MembersInjector.injectErrorHandler(instance,errorHandler.get());
    return instance;
  }
}
