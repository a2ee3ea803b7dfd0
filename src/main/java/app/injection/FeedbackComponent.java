/*
 * Builds the object graph for the feedback screen and injects its presenter into a
 * FeedbackActivity. A caller gets the builder from builder(), supplies an AppComponent through
 * component() and an IFeedbackView through module(), then calls build(). initialize then wires
 * adapters that pull the repository manager and error handler from the AppComponent into the model
 * and presenter providers. inject() asks the presenter provider for its instance and stores it on
 * the activity. The model and presenter providers are wrapped by DoubleCheck, so each component
 * instance creates at most one model and one presenter and shares them with every activity it
 * injects.
 */
package app.injection;

import com.android.theme.xiu.app.feedback.FeedbackActivity;
import com.android.theme.xiu.app.feedback.FeedbackModel;
import com.android.theme.xiu.app.feedback.FeedbackPresenter;

import feedback.FeedbackModelFactory;
import feedback.FeedbackPresenterFactory;
import app.contract.IFeedbackView;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FeedbackComponent implements FeedbackActivityInjector {
  private ConfigProvider configProvider;

  private Provider<FeedbackModel> modelProvider;

  private Provider<IFeedbackView> contractProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private Provider<FeedbackPresenter> presenterProvider;

  public static Builder builder() {
    return new FeedbackComponentBuilder();
  }

  /**
   * Order matters here: each factory receives providers that are already assigned above it, so
   * moving a line below the line that uses it would hand that factory a null provider.
   */
  private void initialize(final FeedbackComponentBuilder builder) {
    this.configProvider = new ConfigProvider(builder.appComponent);
    this.modelProvider = DoubleCheck.provider(FeedbackModelFactory.create(configProvider));
    // Built from the IFeedbackView given to module(), so the presenter gets that same
    // caller-supplied object.
    this.contractProvider = InstanceFactory.create(builder.contract);
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.presenterProvider =
        DoubleCheck.provider(FeedbackPresenterFactory.create((Provider) modelProvider, contractProvider, errorHandlerProvider));
  }

  private FeedbackActivity injectFeedbackActivity(FeedbackActivity instance) {
    // The presenter is created on the first call and reused afterward, so injecting two activities
    // with one component gives both the same presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(FeedbackActivity activity) {
    injectFeedbackActivity(activity);
  }

  private FeedbackComponent(FeedbackComponentBuilder builder) {
    initialize(builder);
  }

  private static final class FeedbackComponentBuilder implements Builder {
    private AppComponent appComponent;

    private IFeedbackView contract;

    private FeedbackComponentBuilder() {}

    @Override
    public FeedbackActivityInjector build() {
      // The setters already reject null, so these checks only catch a setter that was never
      // called; build then fails with IllegalStateException naming the missing type.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (contract == null) {
        throw new IllegalStateException(IFeedbackView.class.getCanonicalName() + " must be set");
      }
      return new FeedbackComponent(this);
    }

    @Override
    public FeedbackComponentBuilder component(AppComponent component) {
      this.appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public FeedbackComponentBuilder module(IFeedbackView module) {
      this.contract = Preconditions.checkNotNull(module);
      return this;
    }
  }

  /**
   * Adapter that reads the repository manager from the AppComponent on every get() call without
   * caching; a null result throws NullPointerException with the given message.
   */
  private static class ConfigProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    ConfigProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
