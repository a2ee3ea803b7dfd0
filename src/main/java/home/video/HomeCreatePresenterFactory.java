package home.video;

import com.android.theme.xiu.app.wallpaper.create.HomeCreatePresenter;
import com.android.theme.xiu.app.wallpaper.create.HomeCreatePresenter_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomeCreatePresenterFactory implements Factory<HomeCreatePresenter> {
  private final Provider<VideoQueryModel> model;

  private final Provider<VideoListView> view;

  private final Provider<RxErrorHandler> errorHandler;

  public HomeCreatePresenterFactory(
      Provider<VideoQueryModel> model,
      Provider<VideoListView> view,
      Provider<RxErrorHandler> errorHandler) {
    this.model = model;
    this.view = view;
    this.errorHandler = errorHandler;
  }

  @Override
  public HomeCreatePresenter get() {
    return newInstance(model, view, errorHandler);
  }

  public static HomeCreatePresenterFactory create(
      Provider<VideoQueryModel> model,
      Provider<VideoListView> view,
      Provider<RxErrorHandler> errorHandler) {
    return new HomeCreatePresenterFactory(model, view, errorHandler);
  }

  public static HomeCreatePresenter newInstance(
      Provider<VideoQueryModel> model,
      Provider<VideoListView> view,
      Provider<RxErrorHandler> errorHandler) {
    HomeCreatePresenter instance = new HomeCreatePresenter(model.get(), view.get());
    HomeCreatePresenter_MembersInjector.injectMErrorHandler(instance, errorHandler.get());
    return instance;
  }
}
