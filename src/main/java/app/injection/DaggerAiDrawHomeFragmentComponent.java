/*
 * Builds the presenter for AiDrawHomeFragment from an AiDrawHomeModule and an AppComponent, then
 * injects it into the fragment. The Builder collects both inputs, and build rejects a missing one
 * before the constructor runs initialize. initialize links a chain of providers: repository
 * manager, concrete model, contract model, view, error handler and finally the presenter. Every
 * provider except the two AppComponent adapters is wrapped in DoubleCheck, so its value is created
 * once per component instance, on first use. inject then hands that cached presenter to the
 * fragment through the base fragment's member injector.
 */
package app.injection;

import aidraw.AiDrawHomeContract;
import aidraw.AiDrawHomeModelFactory;
import aidraw.AiDrawHomePresenterFactory;
import aidraw.AiDrawView;
import app.di.AiDrawHomeModule;
import app.di.AiDrawModelFactory;
import app.di.AiDrawViewFactory;
import com.android.theme.xiu.app.aidraw.draw.AiDrawHomeFragment;
import com.android.theme.xiu.app.aidraw.draw.AiDrawHomeModel;
import com.android.theme.xiu.app.aidraw.draw.AiDrawHomePresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerAiDrawHomeFragmentComponent implements AiDrawHomeComponent {
  private Provider<AiDrawHomeModel> modelProvider;

  private Provider<AiDrawHomeContract> contractModelProvider;

  private Provider<AiDrawView> contractViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  /**
   * Memoized, so every fragment injected through this component instance receives the same
   * presenter object.
   */
  private Provider<AiDrawHomePresenter> presenterProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private DaggerAiDrawHomeFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The steps run in dependency order. Each factory captures the provider fields assigned above
   * it, so moving a line upward would pass a still-null field into its factory.
   */
  private void initialize(final Builder builder) {
    // Not memoized, so every get call asks the AppComponent again.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.modelProvider =
        DoubleCheck.provider(AiDrawHomeModelFactory.create(repositoryManagerProvider));
    this.contractModelProvider =
        DoubleCheck.provider(AiDrawModelFactory.create(builder.module, modelProvider));
    this.contractViewProvider =
        DoubleCheck.provider(AiDrawViewFactory.create(builder.module));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.presenterProvider =
        DoubleCheck.provider(
            AiDrawHomePresenterFactory.create(
                contractModelProvider, contractViewProvider, rxErrorHandlerProvider));
  }

  private AiDrawHomeFragment injectFragment(AiDrawHomeFragment instance) {
    // The first get here creates the presenter and, through it, the models and the view; later
    // calls reuse all of them.
    BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(AiDrawHomeFragment fragment) {
    injectFragment(fragment);
  }

  public static final class Builder {
    private AiDrawHomeModule module;
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * A null argument throws at once rather than at build; a second call replaces the earlier
     * value.
     */
    public Builder module(AiDrawHomeModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Both setters are required. The module is checked first, so if both are missing the message
     * names the module.
     */
    public AiDrawHomeComponent build() {
      if (module == null) {
        throw new IllegalStateException(AiDrawHomeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAiDrawHomeFragmentComponent(this);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Throws NullPointerException with this message if the AppComponent yields null, instead of
      // passing the null on.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
