package app.injection;

import aidraw.AiWaitingDataSource;
import aidraw.AiWaitingModel_Factory;
import aidraw.AiWaitingPresenter_Factory;
import aidraw.AiWaitingView;
import app.di.AiWaitingFactory;
import app.di.AiWaitingModule;
import app.di.AiWaitingRepositoryFactory;
import com.android.theme.xiu.app.aidraw.wait.AiWaitingActivity;
import com.android.theme.xiu.app.aidraw.wait.AiWaitingModel;
import com.android.theme.xiu.app.aidraw.wait.AiWaitingPresenter;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires the presenter for AiWaitingActivity from an AiWaitingModule and an app component. The
 * constructor is private, so instances come only from builder().build().
 */
public final class AiWaitingActivityComponent implements AiWaitingActivityInjector {
  private ti.a_2<AiWaitingModel> modelProvider;

  private ti.a_2<AiWaitingDataSource> repositoryProvider;

  private ti.a_2<AiWaitingView> viewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private ti.a_2<AiWaitingPresenter> presenterProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private AiWaitingActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each factory receives provider fields at creation time. A field still
   * unassigned would be passed as null. So the model comes before the data source, and the data
   * source, view and error handler come before the presenter.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);
    this.modelProvider =
        si.a_2.b(AiWaitingModel_Factory.create(repositoryManagerProvider));
    this.repositoryProvider =
        si.a_2.b(
            AiWaitingFactory.create(builder.module, modelProvider));
    this.viewProvider =
        si.a_2.b(
            AiWaitingRepositoryFactory.create(
                builder.module));
    this.rxErrorHandlerProvider =
        new RxErrorHandlerProvider(builder.appComponent);
    this.presenterProvider =
        si.a_2.b(
            AiWaitingPresenter_Factory.create(
                repositoryProvider, viewProvider, rxErrorHandlerProvider));
  }

  /**
   * presenterProvider.get() is called on every inject. The same activity instance is returned.
   */
  private AiWaitingActivity injectActivity(AiWaitingActivity instance) {
    com.jess.arms.base.b_2.a(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(AiWaitingActivity activity) {
    injectActivity(activity);
  }

  public static final class Builder {
    private AiWaitingModule module;

    private jf.a_2 appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the first missing input. The module is checked before
     * the app component.
     */
    public AiWaitingActivityInjector build() {
      if (module == null) {
        throw new IllegalStateException(AiWaitingModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(jf.a_2.class.getCanonicalName() + " must be set");
      }
      return new AiWaitingActivityComponent(this);
    }

    /**
     * Calling a setter again overwrites the earlier value. The last call wins.
     */
    public Builder setModule(AiWaitingModule module) {
      this.module = si.d_2.a(module);
      return this;
    }

    public Builder setAppComponent(jf.a_2 appComponent) {
      this.appComponent = si.d_2.a(appComponent);
      return this;
    }
  }

  /**
   * Stores no result of its own. Every get() asks the app component's h() again.
   */
  private static class RepositoryManagerProvider implements ti.a_2<lf.h_2> {
    private final jf.a_2 appComponent;

    RepositoryManagerProvider(jf.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public lf.h_2 get() {
      return si.d_2.b(
          appComponent.h(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern as above, reading e() on each get().
   */
  private static class RxErrorHandlerProvider implements ti.a_2<RxErrorHandler> {
    private final jf.a_2 appComponent;

    RxErrorHandlerProvider(jf.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return si.d_2.b(
          appComponent.e(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
