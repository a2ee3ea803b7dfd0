/*
 * Builds the presenter for SoundActivity and sets it on the activity. The Builder requires a
 * SoundActivityModule and an AppComponent, and build() throws IllegalStateException if either is
 * absent. initialize first creates the AppComponent-backed providers for repository manager, Gson
 * and Application, then a cached model from them. Next come a cached SoundActivityApi that the
 * module derives from that model and a cached SoundActivityView from the module alone. Last is a
 * cached presenter combining those two with the RxErrorHandler.
 */
package app.injection;

import android.app.Application;

import com.android.theme.xiu.app.sound.SoundActivity;
import com.android.theme.xiu.app.sound.SoundActivityModel;
import com.android.theme.xiu.app.sound.SoundActivityPresenter;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import app.di.SoundActivityFactory;
import app.di.SoundActivityModule;
import app.di.SoundProviderFactory;
import javax.inject.Provider;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import app.sound.SoundActivityApi;
import app.sound.SoundActivityModel_Factory;
import app.sound.SoundActivityPresenter_Factory;
import app.sound.SoundActivityView;

/**
 * Gives SoundActivity its presenter. The model draws on IRepositoryManager, Gson and Application from
 * appComponent, and the module supplies the repository and view bindings.
 */
public final class SoundActivityComponent implements SoundActivityComponent2 {
  /**
   * Cached; its first get() calls all three AppComponent-backed providers.
   */
  private Provider<SoundActivityModel> soundActivityModelProvider;

  /**
   * Not cached itself; each get() calls appComponent.gson() again.
   */
  private GsonProvider gsonProvider;

  /**
   * Cached SoundActivityApi produced by the module from the cached model.
   */
  private Provider<SoundActivityApi> soundActivityRepositoryProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Cached SoundActivityView produced by the module without the model.
   */
  private Provider<SoundActivityView> soundActivityDataSourceProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private RxErrorHandlerProvider rxErrorHandlerProvider;

  private Provider<SoundActivityPresenter> soundActivityPresenterProvider;

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // These three come first because the model factory receives their current field values;
    // creating them later would hand it nulls.
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.soundActivityModelProvider =
            DoubleCheck.provider(
                    SoundActivityModel_Factory.create(
                            repositoryManagerProvider, gsonProvider, applicationProvider));
    // Needs the model provider assigned just above and the module stored in the builder.
    this.soundActivityRepositoryProvider =
            DoubleCheck.provider(
                    SoundActivityFactory.create(
                            builder.module, soundActivityModelProvider));
    // Independent of the model, so its position only has to precede the presenter factory.
    this.soundActivityDataSourceProvider =
            DoubleCheck.provider(SoundProviderFactory.create(builder.module));
    // Also only needed by the presenter factory.
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
    // DoubleCheck keeps one presenter per component, so repeated inject calls share it.
    this.soundActivityPresenterProvider =
            DoubleCheck.provider(
                    SoundActivityPresenter_Factory.create(
                            soundActivityRepositoryProvider,
                            soundActivityDataSourceProvider,
                            rxErrorHandlerProvider));
  }

  /**
   * Getting the presenter here is what first builds the model, the repository and the view; inject
   * does nothing else.
   */
  private SoundActivity injectSoundActivity(SoundActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, soundActivityPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(SoundActivity activity) {
    injectSoundActivity(activity);
  }

  private SoundActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static final class Builder {
    private SoundActivityModule module;

    private AppComponent appComponent;

    /**
     * The module is checked before the AppComponent, so a builder missing both reports
     * SoundActivityModule.
     */
    public SoundActivityComponent2 build() {
      if (module == null) {
        throw new IllegalStateException(SoundActivityModule.class.getCanonicalName() + " must be set");
      }

      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }

      return new SoundActivityComponent(this);
    }

    /**
     * Null throws NullPointerException immediately, and a later call overwrites the module.
     */
    public Builder module(SoundActivityModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Private, so builder() is the only way to create one.
     */
    private Builder() {}
  }

  /**
   * Calls appComponent.gson() on every get(). A null result throws NullPointerException with the
   * message below.
   */
  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Calls appComponent.application() on every get(). A null result throws NullPointerException.
   */
  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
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
   * Calls appComponent.rxErrorHandler() on every get(). The result is not cached here.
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
