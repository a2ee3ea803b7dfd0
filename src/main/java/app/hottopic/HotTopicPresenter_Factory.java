package app.hottopic;

import android.app.Application;

import com.android.theme.xiu.app.hottopic.HotTopicPresenter;
import com.android.theme.xiu.app.hottopic.HotTopicPresenterInjector;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() creates a new presenter and pulls a fresh value from every provider; nothing is
 * cached here.
 */
public final class HotTopicPresenter_Factory implements Factory<HotTopicPresenter> {
  private final Provider<HotTopicRepository> modelProvider;

  private final Provider<HotTopicView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public HotTopicPresenter_Factory(Provider<HotTopicRepository> modelProvider, Provider<HotTopicView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static HotTopicPresenter_Factory create(Provider<HotTopicRepository> modelProvider, Provider<HotTopicView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new HotTopicPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static HotTopicPresenter provideInstance(Provider<HotTopicRepository> modelProvider, Provider<HotTopicView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    HotTopicPresenter instance = new HotTopicPresenter(modelProvider.get(), viewProvider.get());
    // The remaining members are field-injected after the constructor.
    HotTopicPresenterInjector.injectMErrorHandler(instance, errorHandlerProvider.get());
    HotTopicPresenterInjector.injectMApplication(instance, applicationProvider.get());
    HotTopicPresenterInjector.injectMImageLoader(instance, imageLoaderProvider.get());
    HotTopicPresenterInjector.injectMAppManager(instance, appManagerProvider.get());
    return instance;
  }

  @Override
  public HotTopicPresenter get() {
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
