/*
 * Wires the video-setting activity to its presenter. The private Builder is exposed only as
 * VideoSetInjector.Builder. initialize() turns the AppComponent's repository manager, Gson and
 * Application into providers and feeds them into a cached VideoSetModel. It then joins that model
 * with the VideoSetViewContract given to the builder to form a cached presenter. inject() stores
 * the presenter on the activity, so all activities injected through one component receive the same
 * object.
 */
package app.injection;

import android.app.Application;

import app.setcallvideo.di.VideoSetModelFactory;
import app.setcallvideo.di.VideoSetPresenterFactory;
import app.setcallvideo.di.VideoSetViewContract;
import com.android.theme.xiu.app.setcallvideo.VideoSetActivity;
import com.android.theme.xiu.app.setcallvideo.VideoSetModel;
import com.android.theme.xiu.app.setcallvideo.VideoSetPresenter;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class VideoSetComponent implements VideoSetInjector {

  private ConfigurationProvider configurationProvider;

  private GsonProvider gsonProvider;

  /**
   * Adapter over AppComponent.application(); named application although it holds a provider.
   */
  private ApplicationProvider application;

  private Provider<VideoSetModel> videoSetModelProvider;

  /**
   * Provider of the view contract; it returns the instance passed to Builder.module(), not
   * anything from the AppComponent.
   */
  private Provider<VideoSetViewContract> module;

  private Provider<VideoSetPresenter> videoSetPresenterProvider;

  private VideoSetComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns the interface type because the Builder class is private; callers set module and
   * appComponent, then build().
   */
  public static VideoSetInjector.Builder builder() {
    return new Builder();
  }

  /**
   * The three adapters are assigned first because the model provider reads all of them, and the
   * model before the presenter that needs it.
   */
  private void initialize(final Builder builder) {
    this.configurationProvider = new ConfigurationProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.application = new ApplicationProvider(builder.appComponent);
    this.videoSetModelProvider = DoubleCheck.provider(
        VideoSetModelFactory.create(configurationProvider, gsonProvider, application));
    // InstanceFactory returns the exact object given to the builder, so it is one instance already
    // and needs no DoubleCheck.
    this.module = InstanceFactory.create(builder.module);
    // The presenter takes only model and view; no error handler is supplied here.
    this.videoSetPresenterProvider = DoubleCheck.provider(
        VideoSetPresenterFactory.create(videoSetModelProvider, module));
  }

  private VideoSetActivity injectVideoSetActivity(VideoSetActivity instance) {
    // With the presenter cached, a second activity injected through this component gets the same
    // presenter as the first.
    BaseActivity_MembersInjector.injectMPresenter(instance, videoSetPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(VideoSetActivity videoSetActivity) {
    injectVideoSetActivity(videoSetActivity);
  }

  /**
   * Each get() asks the AppComponent afresh and throws NullPointerException with the message on
   * null.
   */
  private static class ConfigurationProvider implements Provider<IRepositoryManager> {

    private final AppComponent appComponent;

    ConfigurationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    @SuppressWarnings("NullableProblems")
    public IRepositoryManager get() {
      return Preconditions
          .checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern for Gson: not cached, and null from the AppComponent becomes a
   * NullPointerException.
   */
  private static class GsonProvider implements Provider<Gson> {

    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    @SuppressWarnings("NullableProblems")
    public Gson get() {
      return Preconditions
          .checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {

    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    @SuppressWarnings("NullableProblems")
    public Application get() {
      return Preconditions
          .checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Private and final; outside code reaches it only through VideoSetInjector.Builder.
   */
  private static final class Builder implements VideoSetInjector.Builder {

    private VideoSetViewContract module;

    private AppComponent appComponent;

    private Builder() {
    }

    @Override
    public Builder module(VideoSetViewContract model) {
      this.module = Preconditions.checkNotNull(model);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public VideoSetInjector build() {
      // The AppComponent is checked before the view contract, so with both missing the
      // IllegalStateException names AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (module == null) {
        throw new IllegalStateException(
            VideoSetViewContract.class.getCanonicalName() + " must be set");
      }

      return new VideoSetComponent(this);
    }
  }
}
