/*
 * Builds a presenter for AiWaitingActivity from an AiWaitingModule and the app-wide AppComponent,
 * then hands it over. The Builder collects both parts and refuses null or missing ones. initialize
 * then wires a chain of providers: the repository manager feeds the model, the model and module
 * feed the IAiWaitingModel provider, the module alone feeds the view, and these plus the error
 * handler feed the presenter. The DoubleCheck wrappers create each value on its first get() and
 * keep it, so one component gives every activity it injects the same presenter. Only the two
 * adapter providers go back to the app component on each call.
 */
package app.injection;

import aidraw.AiWaitingModel_Factory;
import aidraw.AiWaitingPresenter_Factory;
import aidraw.IAiWaitingModel;
import aidraw.IAiWaitingView;
import app.di.AiWaitingFactory;
import app.di.AiWaitingModule;
import app.di.AiWaitingRepositoryFactory;
import com.android.theme.xiu.app.aidraw.wait.AiWaitingActivity;
import com.android.theme.xiu.app.aidraw.wait.AiWaitingModel;
import com.android.theme.xiu.app.aidraw.wait.AiWaitingPresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AiWaitingActivityComponent implements AiWaitingActivityInjector {
  private Provider<AiWaitingModel> modelProvider;

  private Provider<IAiWaitingModel> repositoryProvider;

  private Provider<IAiWaitingView> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<AiWaitingPresenter> presenterProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private AiWaitingActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each provider is built from fields assigned earlier in this method, so
   * moving a line up would pass a still-null field to a factory. builder.module and
   * builder.appComponent are non-null at this point because build() checked them.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.modelProvider =
        DoubleCheck.provider(AiWaitingModel_Factory.create(repositoryManagerProvider));
    this.repositoryProvider =
        DoubleCheck.provider(
            AiWaitingFactory.create(builder.module, modelProvider));
    this.viewProvider =
        DoubleCheck.provider(
            AiWaitingRepositoryFactory.create(
                builder.module));
    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(builder.appComponent);
    this.presenterProvider =
        DoubleCheck.provider(
            AiWaitingPresenter_Factory.create(
                repositoryProvider, viewProvider, rxErrorHandlerProvider));
  }

  private AiWaitingActivity injectActivity(AiWaitingActivity instance) {
    // The first get() creates the presenter through the DoubleCheck wrapper. Later injects through
    // this same component receive that cached instance.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(AiWaitingActivity activity) {
    injectActivity(activity);
  }

  public static final class Builder {
    private AiWaitingModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Missing parts are reported in a fixed order, module first and then app component, each with
     * an IllegalStateException naming the class. For example, calling build() with neither part
     * set names AiWaitingModule.
     */
    public AiWaitingActivityInjector build() {
      if (module == null) {
        throw new IllegalStateException(AiWaitingModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new AiWaitingActivityComponent(this);
    }

    /**
     * A null argument throws NullPointerException here, not at build(). Calling the setter again
     * replaces the earlier module.
     */
    public Builder setModule(AiWaitingModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Stores no result of its own. Every get() asks the app component's repositoryManager() again.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern as above, reading rxErrorHandler() on each get().
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
