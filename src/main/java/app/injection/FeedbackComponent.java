package app.injection;

import com.android.theme.xiu.app.feedback.FeedbackActivity;
import com.android.theme.xiu.app.feedback.FeedbackModel;
import com.android.theme.xiu.app.feedback.FeedbackPresenter;

import feedback.FeedbackModelFactory;
import feedback.FeedbackPresenterFactory;
import feedback.FeedbackView;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Unlike the module-based components, the view here is the instance handed to the builder rather
 * than one a module produces.
 */
public final class FeedbackComponent implements FeedbackActivityInjector {
  private ConfigProvider configProvider;

  private ti.a_2<FeedbackModel> modelProvider;

  private ti.a_2<FeedbackView> contractProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private ti.a_2<FeedbackPresenter> presenterProvider;

  public static Builder builder() {
    return new FeedbackComponentBuilder();
  }

  private void initialize(final FeedbackComponentBuilder builder) {
    this.configProvider = new ConfigProvider(builder.appComponent);
    this.modelProvider = si.a_2.b(FeedbackModelFactory.create(configProvider));
    // Built from the FeedbackView given to module(), so the presenter gets that same
    // caller-supplied object.
    this.contractProvider = si.c_2.a(builder.contract);
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    // Takes the model, contract and error-handler providers, so it must stay after all three.
    this.presenterProvider =
        si.a_2.b(FeedbackPresenterFactory.create((ti.a_2) modelProvider, contractProvider, errorHandlerProvider));
  }

  private FeedbackActivity injectFeedbackActivity(FeedbackActivity instance) {
    com.jess.arms.base.b_2.a(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(FeedbackActivity activity) {
    injectFeedbackActivity(activity);
  }

  private FeedbackComponent(FeedbackComponentBuilder builder) {
    initialize(builder);
  }

  /**
   * Private. Callers reach it only through builder(), which exposes it as Builder.
   */
  private static final class FeedbackComponentBuilder implements Builder {
    private jf.a_2 appComponent;

    private FeedbackView contract;

    private FeedbackComponentBuilder() {}

    @Override
    public FeedbackActivityInjector build() {
      if (appComponent == null) {
        throw new IllegalStateException(jf.a_2.class.getCanonicalName() + " must be set");
      }
      if (contract == null) {
        throw new IllegalStateException(FeedbackView.class.getCanonicalName() + " must be set");
      }
      return new FeedbackComponent(this);
    }

    @Override
    public FeedbackComponentBuilder component(jf.a_2 component) {
      this.appComponent = si.d_2.a(component);
      return this;
    }

    @Override
    public FeedbackComponentBuilder module(FeedbackView module) {
      this.contract = si.d_2.a(module);
      return this;
    }
  }

  private static class ConfigProvider implements ti.a_2<lf.h_2> {
    private final jf.a_2 appComponent;

    ConfigProvider(jf.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public lf.h_2 get() {
      return si.d_2.b(
          appComponent.h(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements ti.a_2<RxErrorHandler> {
    private final jf.a_2 appComponent;

    ErrorHandlerProvider(jf.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return si.d_2.b(
          appComponent.e(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
