/*
 * Builds the presenter for AvatarHomeFragment and sets it on the fragment. The Builder collects an
 * AvatarHomeModule and an AppComponent, and build() refuses to go on if either is missing. The
 * constructor then runs initialize, which chains the providers in order. The AppComponent's
 * IRepositoryManager feeds a cached AvatarHomeModel. The module turns that model into the
 * AvatarHomeModelContract binding and supplies the AvatarHomeView. Both, plus the RxErrorHandler,
 * feed a cached presenter, which inject hands to the fragment.
 */
package app.injection;

import com.android.theme.xiu.app.wallpaper.avatarhome.AvatarHomeFragment;
import com.android.theme.xiu.app.wallpaper.avatarhome.AvatarHomeModel;
import com.android.theme.xiu.app.wallpaper.avatarhome.AvatarHomePresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import avatarhome.AvatarHomeModelContract;
import avatarhome.AvatarHomeModelFactory;
import avatarhome.AvatarHomePresenterFactory;
import avatarhome.AvatarHomeView;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import app.di.AvatarHomeModelProvidesFactory;
import app.di.AvatarHomeModule;
import app.di.AvatarHomeProvidesFactory;
import javax.inject.Provider;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AvatarHomeComponent implements AvatarHomeFragmentInjector {
  /**
   * Cached contract object, made by the module from the cached model on its first get().
   */
  private Provider<AvatarHomeModelContract> avatarHomeInteractorProvider;

  /**
   * Cached view object, made from the module alone.
   */
  private Provider<AvatarHomeView> avatarHomeDataSourceProvider;

  private Provider<AvatarHomeModel> avatarHomeModelProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<AvatarHomePresenter> avatarHomePresenterProvider;

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Each provider is assigned before the factory that takes it, because create receives the
    // field's current value; moving this line below the model factory would pass null.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    // DoubleCheck keeps the first model it builds, so the contract provider and anything else in
    // this component share one instance.
    this.avatarHomeModelProvider =
        DoubleCheck.provider(AvatarHomeModelFactory.create(repositoryManagerProvider));
    this.avatarHomeInteractorProvider =
        DoubleCheck.provider(
            AvatarHomeModelProvidesFactory.create(builder.repositoryManager, avatarHomeModelProvider));
    this.avatarHomeDataSourceProvider =
        DoubleCheck.provider(AvatarHomeProvidesFactory.create(builder.repositoryManager));
    // Only the presenter factory below needs this, so it just has to come before that call.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    this.avatarHomePresenterProvider =
        DoubleCheck.provider(
            AvatarHomePresenterFactory.create(
                avatarHomeInteractorProvider, avatarHomeDataSourceProvider, rxErrorHandlerProvider));
  }

  /**
   * The presenter provider is DoubleCheck-wrapped, so the first call builds the whole chain down
   * to appComponent.repositoryManager(). Later fragments injected through the same component get
   * the same presenter object.
   */
  private AvatarHomeFragment injectAvatarHomeFragment(AvatarHomeFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, avatarHomePresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(AvatarHomeFragment fragment) {
    injectAvatarHomeFragment(fragment);
  }

  private AvatarHomeComponent(Builder builder) {
    initialize(builder);
  }

  public static final class Builder {
    private AvatarHomeModule repositoryManager;

    private AppComponent appComponent;

    /**
     * The module is checked before the AppComponent, so a builder with neither set reports
     * AvatarHomeModule in the message.
     */
    public AvatarHomeFragmentInjector build() {
      if (repositoryManager == null) {
        throw new IllegalStateException(AvatarHomeModule.class.getCanonicalName() + " must be set");
      }

      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }

      return new AvatarHomeComponent(this);
    }

    /**
     * The field is named repositoryManager but holds the AvatarHomeModule. Null throws
     * NullPointerException here rather than at build(), and a second call replaces the first
     * module.
     */
    public Builder module(AvatarHomeModule repositoryManager) {
      this.repositoryManager = Preconditions.checkNotNull(repositoryManager);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Private, so builder() is the only way to get a Builder.
     */
    private Builder() {}
  }

  /**
   * Calls appComponent.repositoryManager() on every get(). A null result throws NullPointerException.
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
   * Calls appComponent.rxErrorHandler() on every get(). A null result throws NullPointerException.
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
