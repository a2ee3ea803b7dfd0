package vote;

import com.android.theme.xiu.app.vote.VoteActivityPresenter;
import com.android.theme.xiu.app.vote.VoteActivityPresenter_MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() creates a new presenter and pulls a fresh value from every provider; nothing is
 * cached here.
 */
public final class VoteActivityPresenterFactory implements Factory<VoteActivityPresenter> {
  private final Provider<VoteModel> modelProvider;

  private final Provider<VoteView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public VoteActivityPresenterFactory(Provider<VoteModel> modelProvider, Provider<VoteView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static VoteActivityPresenterFactory create(Provider<VoteModel> modelProvider, Provider<VoteView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    return new VoteActivityPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static VoteActivityPresenter provideInstance(Provider<VoteModel> modelProvider, Provider<VoteView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    VoteActivityPresenter instance = new VoteActivityPresenter(modelProvider.get(), viewProvider.get());
    // The error handler is injected only after the constructor returns.
    VoteActivityPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  @Override
  public VoteActivityPresenter get() {
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider);
  }
}
