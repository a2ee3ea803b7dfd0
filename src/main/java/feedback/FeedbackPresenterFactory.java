package feedback;

import app.contract.IFeedbackModel;
import app.contract.IFeedbackView;

import com.android.theme.xiu.app.feedback.FeedbackPresenter;
import com.android.theme.xiu.app.feedback.FeedbackPresenter_MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Creates a new FeedbackPresenter on every get(), reading the model, view and error handler
 * providers at that time.
 */
public final class FeedbackPresenterFactory implements Factory<FeedbackPresenter> {
  private final Provider<IFeedbackModel> modelProvider;

  private final Provider<IFeedbackView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public FeedbackPresenterFactory(Provider<IFeedbackModel> modelProvider,
      Provider<IFeedbackView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static FeedbackPresenterFactory create(Provider<IFeedbackModel> modelProvider,
      Provider<IFeedbackView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    return new FeedbackPresenterFactory(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static FeedbackPresenter newInstance(Provider<IFeedbackModel> modelProvider,
      Provider<IFeedbackView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    // The error handler is injected only after construction, so the constructor runs without it.
    FeedbackPresenter instance = new FeedbackPresenter(modelProvider.get(), viewProvider.get());
    FeedbackPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  @Override
  public FeedbackPresenter get() {
    return newInstance(modelProvider, viewProvider, errorHandlerProvider);
  }
}
