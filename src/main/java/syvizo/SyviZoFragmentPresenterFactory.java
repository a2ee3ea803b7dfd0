package syvizo;

import com.android.theme.xiu.app.syvizo.SyviZoFragmentPresenter;
import com.android.theme.xiu.app.syvizo.SyviZoFragmentPresenter_MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() creates a new presenter and pulls a fresh value from every provider; nothing is
 * cached here.
 */
public final class SyviZoFragmentPresenterFactory implements Factory<SyviZoFragmentPresenter> {
  private final Provider<TemplateModel2> modelProvider;

  private final Provider<TemplateListView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public SyviZoFragmentPresenterFactory(Provider<TemplateModel2> modelProvider, Provider<TemplateListView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static SyviZoFragmentPresenterFactory create(Provider<TemplateModel2> modelProvider, Provider<TemplateListView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    return new SyviZoFragmentPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static SyviZoFragmentPresenter provideInstance(Provider<TemplateModel2> modelProvider, Provider<TemplateListView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    SyviZoFragmentPresenter instance = new SyviZoFragmentPresenter(modelProvider.get(), viewProvider.get());
    // The error handler is injected only after the constructor returns, so the constructor cannot
    // use it.
    SyviZoFragmentPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  @Override
  public SyviZoFragmentPresenter get() {
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider);
  }
}
