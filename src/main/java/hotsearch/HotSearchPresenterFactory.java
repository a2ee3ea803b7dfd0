/*
 * Builds HotSearchPresenter objects from providers of the hot-search service, its view and an
 * RxErrorHandler. The factory made by create keeps the three providers. On every get it hands them
 * to provideInstance, which constructs and wires a new presenter.
 */
package hotsearch;

import com.android.theme.xiu.app.search.hotsearch.HotSearchPresenter;
import com.android.theme.xiu.app.search.hotsearch.HotSearchPresenter_MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HotSearchPresenterFactory implements Factory<HotSearchPresenter> {
  private final Provider<HotSearchService> serviceProvider;

  private final Provider<HotSearchView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public HotSearchPresenterFactory(
      Provider<HotSearchService> serviceProvider,
      Provider<HotSearchView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.serviceProvider = serviceProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static HotSearchPresenterFactory create(
      Provider<HotSearchService> serviceProvider,
      Provider<HotSearchView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new HotSearchPresenterFactory(serviceProvider, viewProvider, errorHandlerProvider);
  }

  public static HotSearchPresenter provideInstance(
      Provider<HotSearchService> serviceProvider,
      Provider<HotSearchView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    // Service and view are constructor arguments. The error handler is set through the members
    // injector afterwards, so it is not yet assigned while the constructor runs.
    HotSearchPresenter instance = new HotSearchPresenter(serviceProvider.get(), viewProvider.get());
    HotSearchPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  @Override
  public HotSearchPresenter get() {
    // No presenter is reused: every get repeats the construction and injection with fresh values
    // from the providers.
    return provideInstance(serviceProvider, viewProvider, errorHandlerProvider);
  }
}
