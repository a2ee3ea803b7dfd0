/*
 * Wires the sound suit screen: a SoundSuitActivityModule and an AppComponent go in through the
 * builder, and inject() places a presenter into a SoundSuitActivity. The repository manager, Gson
 * and Application from the AppComponent flow through adapters into the model factory. The module
 * turns that model into a SoundSuitRepository and separately supplies the SoundSuitView. The
 * presenter factory then combines the repository, the view and the error handler. Every provider
 * in the chain apart from the adapters is memoized, so one component produces one of each object.
 */
package app.injection;

import android.app.Application;

import com.android.theme.xiu.app.soundsuit.SoundSuitActivity;
import com.android.theme.xiu.app.soundsuit.SoundSuitActivityModel;
import com.android.theme.xiu.app.soundsuit.SoundSuitActivityPresenter;
import com.google.gson.Gson;

import app.di.SoundSuitActivityModelProvidesFactory;
import app.di.SoundSuitActivityModule;
import app.di.SoundSuitProvidesFactory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import soundsuit.SoundSuitActivityModelFactory;
import soundsuit.SoundSuitActivityPresenterFactory;
import soundsuit.SoundSuitRepository;
import soundsuit.SoundSuitView;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SoundSuitComponent implements SoundSuitInjector {
  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private ConfigProvider configProvider;

  private Provider<SoundSuitActivityModel> modelProvider;

  /**
   * Holds the repository the module builds from the memoized model, not the model itself; the
   * presenter reads this provider instead of modelProvider.
   */
  private Provider<SoundSuitRepository> contractProvider;

  private Provider<SoundSuitView> viewProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private Provider<SoundSuitActivityPresenter> presenterProvider;

  public static SoundSuitComponentBuilder builder() {
    return new SoundSuitComponentBuilder();
  }

  /**
   * configProvider, gsonProvider and applicationProvider must be assigned before the model factory
   * line, and modelProvider before contractProvider, because each factory stores the provider it
   * is given at that moment.
   */
  private void initialize(final SoundSuitComponentBuilder builder) {
    this.configProvider = new ConfigProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.modelProvider =
        DoubleCheck.provider(
            SoundSuitActivityModelFactory.create(
                configProvider, gsonProvider, applicationProvider));
    this.contractProvider =
        DoubleCheck.provider(
            SoundSuitActivityModelProvidesFactory.create(builder.module, modelProvider));
    this.viewProvider =
        DoubleCheck.provider(SoundSuitProvidesFactory.create(builder.module));
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    // The presenter receives the repository and view derived from the module rather than the raw
    // model, so the module decides what the presenter sees.
    this.presenterProvider =
        DoubleCheck.provider(
            SoundSuitActivityPresenterFactory.create(
                contractProvider, viewProvider, errorHandlerProvider));
  }

  private SoundSuitActivity injectSoundSuitActivity(SoundSuitActivity instance) {
    // This triggers the whole chain on the first call: presenter, then repository, model and
    // adapters. A null from any AppComponent accessor used along the way surfaces here as
    // NullPointerException.
    BaseActivity_MembersInjector.injectMPresenter(
        instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(SoundSuitActivity activity) {
    injectSoundSuitActivity(activity);
  }

  private SoundSuitComponent(SoundSuitComponentBuilder builder) {
    initialize(builder);
  }

  public static final class SoundSuitComponentBuilder {
    private SoundSuitActivityModule module;

    private AppComponent appComponent;

    private SoundSuitComponentBuilder() {}

    /**
     * The module is checked first, so when neither value is set the error names
     * SoundSuitActivityModule; the setters already reject null.
     */
    public SoundSuitInjector build() {
      if (module == null) {
        throw new IllegalStateException(
            SoundSuitActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new SoundSuitComponent(this);
    }

    /**
     * Null throws NullPointerException at once; a second call overwrites the first module.
     */
    public SoundSuitComponentBuilder setModule(SoundSuitActivityModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public SoundSuitComponentBuilder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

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

  /**
   * Fetches the error handler from the AppComponent on each call, with a null check; the presenter
   * factory is its only consumer.
   */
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

  /**
   * Gson adapter that is read on each call and rejected if null; it feeds only the model factory.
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
}
