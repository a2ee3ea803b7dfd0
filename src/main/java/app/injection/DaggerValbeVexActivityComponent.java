package app.injection;

import app.di.ValbeVexModelFactory;
import app.di.ValbeVexModule;
import app.di.ValbeVexViewFactory;
import com.android.theme.xiu.app.pet.wallpaper.ValbeVexActivity;
import com.android.theme.xiu.app.pet.wallpaper.ValbeVexActivityModel;
import com.android.theme.xiu.app.pet.wallpaper.ValbeVexActivityPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import valbevex.ValbeVexActivityModelFactory;
import valbevex.ValbeVexActivityPresenterFactory;
import valbevex.ValbeVexService;
import valbevex.ValbeVexView;

/**
 * Dependency graph for one ValbeVexActivity screen. Every object is scoped to this component
 * instance, so building a new component gives a new presenter, model and view.
 */
public final class DaggerValbeVexActivityComponent implements ValbeVexActivityComponent {
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<ValbeVexActivityModel> modelProvider;

  private Provider<ValbeVexService> contractModelProvider;

  private Provider<ValbeVexView> contractViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<ValbeVexActivityPresenter> presenterProvider;

  private DaggerValbeVexActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are wired from the leaves upward. Each factory takes providers assigned on earlier
   * lines, so moving a line would pass a still-null field. Nothing is constructed until the first
   * get().
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    // DoubleCheck memoizes, so model, contract model, view and presenter are each built at most
    // once per component, even across threads.
    this.modelProvider =
        DoubleCheck.provider(
            ValbeVexActivityModelFactory.create(repositoryManagerProvider));
    this.contractModelProvider =
        DoubleCheck.provider(ValbeVexModelFactory.create(builder.module, modelProvider));
    this.contractViewProvider =
        DoubleCheck.provider(ValbeVexViewFactory.create(builder.module));
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.presenterProvider =
        DoubleCheck.provider(
            ValbeVexActivityPresenterFactory.create(
                contractModelProvider, contractViewProvider, rxErrorHandlerProvider));
  }

  private ValbeVexActivity injectActivity(ValbeVexActivity instance) {
    // The first get() builds the whole chain. Later inject calls on the same component receive
    // that same presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(ValbeVexActivity activity) {
    injectActivity(activity);
  }

  public static final class Builder {
    private ValbeVexModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * A null argument throws NullPointerException at once. Calling again replaces the earlier
     * module.
     */
    public Builder module(ValbeVexModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Both inputs are mandatory. A missing one fails here with IllegalStateException instead of
     * during injection.
     */
    public ValbeVexActivityComponent build() {
      if (module == null) {
        throw new IllegalStateException(ValbeVexModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerValbeVexActivityComponent(this);
    }
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Nothing is cached: each get() asks appComponent again. A null result throws
     * NullPointerException with this message.
     */
    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.h(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.e(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
