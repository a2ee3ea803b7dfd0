/*
 * Builds the graph that supplies UserWantEditActivity with its presenter. A Builder takes a
 * UserWantEditModule and the app component; build rejects a missing one and the constructor calls
 * initialize. initialize passes a repository-manager lookup into a cached UserWantEditModel, has
 * the module derive the model contract from it and provide the view, and combines these with the
 * error handler in a cached presenter. inject uses the base activity's members injector, not the
 * fragment one, to set that presenter, and one component always hands out the same presenter.
 */
package app.injection;

import app.di.UserWantEditModelFactory;
import app.di.UserWantEditModule;
import app.di.UserWantEditViewFactory;
import app.userwant.UserWantEditModelContract;
import app.userwant.UserWantEditModel_Factory;
import app.userwant.UserWantEditPresenter_Factory;
import app.userwant.UserWantEditView;
import com.android.theme.xiu.app.search.want.UserWantEditActivity;
import com.android.theme.xiu.app.search.want.UserWantEditModel;
import com.android.theme.xiu.app.search.want.UserWantEditPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserWantEditComponent implements UserWantEditActivityInjector {
  private RepositoryManagerProvider repositoryManagerProvider;

  /**
   * Cached by DoubleCheck, so the module's contract factory always receives one model instance.
   */
  private Provider<UserWantEditModel> userWantEditModelProvider;

  /**
   * Derived by the module from the cached model on first get and reused after that.
   */
  private Provider<UserWantEditModelContract> provideModelProvider;

  /**
   * Supplied by the module only, and cached after its first get.
   */
  private Provider<UserWantEditView> provideViewProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<UserWantEditPresenter> userWantEditPresenterProvider;

  /**
   * Every call gives a new builder whose component has its own caches.
   */
  public static Builder builder() {
    return new Builder();
  }

  // Builds the scoped providers of this graph in dependency order.
  private void initialize(Builder builder) {
    repositoryManagerProvider = new RepositoryManagerProvider(Builder.appComponentOf(builder));
    // Placed before the contract provider because that provider takes it as input.
    userWantEditModelProvider = DoubleCheck.provider(UserWantEditModel_Factory.create(repositoryManagerProvider));
    provideModelProvider = DoubleCheck.provider(UserWantEditModelFactory.create(Builder.userWantEditModuleOf(builder), userWantEditModelProvider));
    provideViewProvider = DoubleCheck.provider(UserWantEditViewFactory.create(Builder.userWantEditModuleOf(builder)));
    rxErrorHandlerProvider = new RxErrorHandlerProvider(Builder.appComponentOf(builder));
    // Placed last, since it consumes both module-backed providers and the error-handler provider.
    userWantEditPresenterProvider = DoubleCheck.provider(UserWantEditPresenter_Factory.create(provideModelProvider, provideViewProvider, rxErrorHandlerProvider));
  }

  private UserWantEditActivity injectUserWantEditActivity(UserWantEditActivity activity) {
    // Uses BaseActivity_MembersInjector because the target is an activity; the first call creates
    // the whole chain and later calls reuse the cached presenter.
    BaseActivity_MembersInjector.injectMPresenter(activity, userWantEditPresenterProvider.get());
    return activity;
  }

  @Override
  public void inject(UserWantEditActivity activity) {
    injectUserWantEditActivity(activity);
  }

  /**
   * Private, so components come only from build, after both inputs are verified.
   */
  private UserWantEditComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Exposes the app component's rxErrorHandler() as a provider. The component is asked again on each get.
   */
  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      // A null from the app component throws NullPointerException with this message.
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same as above for repositoryManager(), which the model factory depends on.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Throws in the same way, at the moment the model is first created.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Holds the two inputs; build refuses with IllegalStateException while either is still null.
   */
  public static final class Builder {
    private UserWantEditModule userWantEditModule;

    private AppComponent appComponent;

    static AppComponent appComponentOf(Builder builder) {
      return builder.appComponent;
    }

    static UserWantEditModule userWantEditModuleOf(Builder builder) {
      return builder.userWantEditModule;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Null throws NullPointerException here, so build only ever reports a value that was never
      // set.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public UserWantEditActivityInjector build() {
      // The module is checked first, so with neither input set the message names
      // UserWantEditModule.
      if(userWantEditModule == null) {
        throw new IllegalStateException(UserWantEditModule.class.getCanonicalName() + " must be set");
      }

      if(appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }

      return new UserWantEditComponent(this);
    }

    public Builder userWantEditModule(UserWantEditModule userWantEditModule) {
      // Null is rejected immediately; the module backs both the model contract and the view.
      this.userWantEditModule = Preconditions.checkNotNull(userWantEditModule);
      return this;
    }

    /**
     * Private, so UserWantEditComponent.builder() is the only source of builders.
     */
    private Builder() {}
  }
}
