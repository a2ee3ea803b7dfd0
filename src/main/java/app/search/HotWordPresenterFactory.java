package app.search;

import com.android.theme.xiu.app.search.hotword.HotWordPresenter;
import com.android.theme.xiu.app.search.hotword.HotWordPresenter_MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new HotWordPresenter on every get(); the error handler is set after the constructor.
 */
public final class HotWordPresenterFactory implements Factory<HotWordPresenter> {
  private final Provider<SearchVideoService> modelProvider;

  private final Provider<SearchVideoView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public HotWordPresenterFactory(Provider<SearchVideoService> modelProvider,
      Provider<SearchVideoView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static HotWordPresenterFactory create(Provider<SearchVideoService> modelProvider,
      Provider<SearchVideoView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    return new HotWordPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
  }

  @Override
  public HotWordPresenter get() {
    HotWordPresenter instance = new HotWordPresenter(modelProvider.get(), viewProvider.get());
    HotWordPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
