package festivalavatar;

import com.android.theme.xiu.app.festivalavatar.FestivalAvatarFragmentPresenter;
import com.android.theme.xiu.app.festivalavatar.FestivalAvatarFragmentPresenter_MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() creates a new presenter and pulls a fresh value from every provider; nothing is
 * cached here.
 */
public final class FestivalAvatarFragmentPresenterFactory implements Factory<FestivalAvatarFragmentPresenter> {
  private final Provider<TemplateModel2> modelProvider;

  private final Provider<TemplateListView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public FestivalAvatarFragmentPresenterFactory(Provider<TemplateModel2> modelProvider, Provider<TemplateListView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static FestivalAvatarFragmentPresenterFactory create(Provider<TemplateModel2> modelProvider, Provider<TemplateListView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    return new FestivalAvatarFragmentPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static FestivalAvatarFragmentPresenter provideInstance(Provider<TemplateModel2> modelProvider, Provider<TemplateListView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    FestivalAvatarFragmentPresenter instance = new FestivalAvatarFragmentPresenter(modelProvider.get(), viewProvider.get());
    // The error handler is injected only after the constructor returns, so the constructor cannot
    // use it.
    FestivalAvatarFragmentPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  @Override
  public FestivalAvatarFragmentPresenter get() {
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider);
  }
}
