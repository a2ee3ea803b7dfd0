/*
 * Creates the graph that gives TemplateFragment its presenter. The Builder gathers a
 * TemplateModule and the app component, build verifies both, and the constructor calls initialize.
 * That method links a repository-manager lookup to a cached TemplateModel, asks the module to turn
 * the model into the model contract and to supply the view contract, and combines these with the
 * error handler into a cached presenter. inject fetches that presenter and sets it through the
 * base fragment's members injector, and repeated injections from one component reuse the same
 * presenter.
 */
package app.injection;

import app.di.TemplateModelFactory;
import app.di.TemplateModule;
import app.di.TemplateViewFactory;
import contract.TemplateContractView;
import contract.TemplateModelContract;
import app.template.TemplateModel_Factory;
import app.template.TemplatePresenter_Factory;
import com.android.theme.xiu.app.create.recommend.template.TemplateFragment;
import com.android.theme.xiu.app.create.recommend.template.TemplateModel;
import com.android.theme.xiu.app.create.recommend.template.TemplatePresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TemplateComponent implements TemplateFragmentComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * DoubleCheck-wrapped, so the repository manager is read once, when this model is first created.
   */
  private Provider<TemplateModel> templateModelProvider;

  /**
   * The module builds this contract from the cached model on first get; every later get returns it
   * unchanged.
   */
  private Provider<TemplateModelContract> provideModelProvider;

  /**
   * Provided by the module alone and cached after the first get.
   */
  private Provider<TemplateContractView> provideViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<TemplatePresenter> templatePresenterProvider;

  /**
   * Returns a new builder on every call, so two builds produce unrelated graphs.
   */
  public static Builder builder() {
    return new Builder();
  }

  // Builds the scoped providers of this graph in dependency order.
  private void initialize(Builder builder) {
    repositoryManagerProvider = new RepositoryManagerProvider(Builder.appComponentOf(builder));
    // Has to exist before the contract provider on the next line, which wraps it.
    templateModelProvider = DoubleCheck.provider(TemplateModel_Factory.create(repositoryManagerProvider));
    provideModelProvider = DoubleCheck.provider(TemplateModelFactory.create(Builder.templateModuleOf(builder), templateModelProvider));
    provideViewProvider = DoubleCheck.provider(TemplateViewFactory.create(Builder.templateModuleOf(builder)));
    rxErrorHandlerProvider = new RxErrorHandlerProvider(Builder.appComponentOf(builder));
    // Assembled last, since it takes the two contract providers and the error-handler provider as
    // inputs.
    templatePresenterProvider = DoubleCheck.provider(TemplatePresenter_Factory.create(provideModelProvider, provideViewProvider, rxErrorHandlerProvider));
  }

  private TemplateFragment injectTemplateFragment(TemplateFragment fragment) {
    // The first call builds model, contracts and presenter; later calls return the cached
    // presenter, so two fragments injected here share it.
    BaseFragment_MembersInjector.injectMPresenter(fragment, templatePresenterProvider.get());
    return fragment;
  }

  @Override
  public void inject(TemplateFragment fragment) {
    injectTemplateFragment(fragment);
  }

  /**
   * Private, so only build can construct the component, after its checks pass.
   */
  private TemplateComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Exposes the app component's rxErrorHandler() as a provider, calling it again on every get instead of
   * holding the value.
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      // Throws NullPointerException carrying this message if the app component returns null.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same as above for repositoryManager(), queried on each get.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Null handling matches the provider above and surfaces when the model is first built.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Both fields are null until set; build throws IllegalStateException for whichever is checked
   * first and still missing.
   */
  public static final class Builder {
    private TemplateModule templateModule;

    private AppComponent appComponent;

    static AppComponent appComponentOf(Builder builder) {
      return builder.appComponent;
    }

    static TemplateModule templateModuleOf(Builder builder) {
      return builder.templateModule;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Null is refused right away with NullPointerException, before build is reached.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public TemplateFragmentComponent build() {
      // The module check runs first, so with nothing set the exception names TemplateModule.
      if(templateModule == null) {
        throw new IllegalStateException(TemplateModule.class.getCanonicalName() + " must be set");
      }

      if(appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }

      return new TemplateComponent(this);
    }

    public Builder templateModule(TemplateModule templateModule) {
      // A null module throws here; the module is used for both the model contract and the view
      // contract.
      this.templateModule = Preconditions.checkNotNull(templateModule);
      return this;
    }

    /**
     * Private, leaving TemplateComponent.builder() as the only way to obtain a builder.
     */
    private Builder() {}
  }
}
