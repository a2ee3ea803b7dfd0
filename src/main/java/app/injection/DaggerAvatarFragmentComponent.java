/*
 * Builds the object graph that hands an AvatarPresenter to an AvatarFragment. A Builder collects
 * an AvatarModule and an AppComponent. The constructor then runs initialize once, which chains
 * AppComponent services through the model, data source and view into the presenter. inject sets
 * the fragment's presenter from the end of that chain. Providers wrapped by DoubleCheck hold one
 * instance each per component, so every fragment injected through the same component shares one
 * presenter.
 */
package app.injection;

import com.android.theme.xiu.app.wallpaper.avatar.AvatarFragment;
import com.android.theme.xiu.app.wallpaper.avatar.AvatarModel;
import com.android.theme.xiu.app.wallpaper.avatar.AvatarPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import app.avatar2.AvatarModelFactory;
import app.avatar2.AvatarPresenterFactory;
import app.avatar2.AvatarRepository;
import app.avatar2.AvatarView;
import app.di.AvatarModelProvidesFactory;
import app.di.AvatarModule;
import app.di.SettingsProviderFactory;
import com.jess.arms.di.component.AppComponent;
import javax.inject.Provider;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerAvatarFragmentComponent implements AvatarFragmentInjector {
  private Provider<AvatarModel> avatarModelProvider;

  private Provider<AvatarRepository> dataSourceProvider;

  private Provider<AvatarView> viewProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private Provider<AvatarPresenter> avatarPresenterProvider;

  private StorageProvider storageProvider;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters because each factory's create receives the field's current value. A
   * provider must be assigned before any line that passes it on; moving the model step above the
   * storage step would hand AvatarModelFactory a null provider.
   */
  private void initialize(final Builder builder) {
    this.storageProvider = new StorageProvider(builder.appComponent);
    this.avatarModelProvider = DoubleCheck.provider(AvatarModelFactory.create(storageProvider));
    this.dataSourceProvider = DoubleCheck.provider(AvatarModelProvidesFactory.create(builder.module, avatarModelProvider));
    this.viewProvider = DoubleCheck.provider(SettingsProviderFactory.create(builder.module));
    // The error handler and storage providers are not cached, so each get asks the AppComponent
    // again.
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.avatarPresenterProvider = DoubleCheck.provider(AvatarPresenterFactory.create(dataSourceProvider, viewProvider, errorHandlerProvider));
  }

  /**
   * The first call creates the presenter through its DoubleCheck wrapper, and later calls on this
   * component return that same instance.
   */
  private AvatarFragment injectFragment(AvatarFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, avatarPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(AvatarFragment fragment) {
    injectFragment(fragment);
  }

  private DaggerAvatarFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static final class Builder {
    private AvatarModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * A null fails here at once with a NullPointerException, so the null checks in build only
     * catch a setter that was never called.
     */
    public Builder setModule(AvatarModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The module is checked first, so with neither input set the message names AvatarModule. Both
     * checks run before initialize, so it never reads a null input.
     */
    public AvatarFragmentInjector build() {
      if (module == null) {
        throw new IllegalStateException(AvatarModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAvatarFragmentComponent(this);
    }
  }

  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class StorageProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    StorageProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
