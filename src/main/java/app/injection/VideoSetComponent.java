package app.injection;

import android.app.Application;

import app.setcallvideo.di.VideoSetModelFactory;
import app.setcallvideo.di.VideoSetPresenterFactory;
import app.setcallvideo.di.VideoSetViewContract;
import com.android.theme.xiu.app.setcallvideo.VideoSetActivity;
import com.android.theme.xiu.app.setcallvideo.VideoSetModel;
import com.android.theme.xiu.app.setcallvideo.VideoSetPresenter;
import com.google.gson.Gson;

/**
 * Injects a VideoSetActivity. Its presenter takes only the model and the VideoSetViewContract,
 * with no RxErrorHandler.
 */
public final class VideoSetComponent implements VideoSetInjector {

  private ConfigurationProvider configurationProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider application;

  private ti.a_2<VideoSetModel> videoSetModelProvider;

  private ti.a_2<VideoSetViewContract> module;

  private ti.a_2<VideoSetPresenter> videoSetPresenterProvider;

  private VideoSetComponent(Builder builder) {
    initialize(builder);
  }

  public static VideoSetInjector.Builder builder() {
    return new Builder();
  }

  /**
   * The three app-component providers are created before the model factory that takes them, and
   * the model exists before the presenter. A provider read before assignment would be null.
   */
  private void initialize(final Builder builder) {
    this.configurationProvider = new ConfigurationProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.application = new ApplicationProvider(builder.appComponent);
    this.videoSetModelProvider = si.a_2.b(
        VideoSetModelFactory.create(configurationProvider, gsonProvider, application));
    // The view is the VideoSetViewContract object passed to the builder itself, not one produced
    // by a factory.
    this.module = si.c_2.a(builder.module);
    this.videoSetPresenterProvider = si.a_2.b(
        VideoSetPresenterFactory.create(videoSetModelProvider, module));
  }

  /**
   * The presenter is fetched at injection time.
   */
  private VideoSetActivity injectVideoSetActivity(VideoSetActivity instance) {
    com.jess.arms.base.b_2.a(instance, videoSetPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(VideoSetActivity videoSetActivity) {
    injectVideoSetActivity(videoSetActivity);
  }

  private static class ConfigurationProvider implements ti.a_2<lf.h_2> {

    private final jf.a_2 appComponent;

    ConfigurationProvider(jf.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    @SuppressWarnings("NullableProblems")
    public lf.h_2 get() {
      return si.d_2
          .b(appComponent.h(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements ti.a_2<Gson> {

    private final jf.a_2 appComponent;

    GsonProvider(jf.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    @SuppressWarnings("NullableProblems")
    public Gson get() {
      return si.d_2
          .b(appComponent.d(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements ti.a_2<Application> {

    private final jf.a_2 appComponent;

    ApplicationProvider(jf.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    @SuppressWarnings("NullableProblems")
    public Application get() {
      return si.d_2
          .b(appComponent.c(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * This class is private and reachable only as VideoSetInjector.Builder through builder().
   */
  private static final class Builder implements VideoSetInjector.Builder {

    private VideoSetViewContract module;

    private jf.a_2 appComponent;

    private Builder() {
    }

    @Override
    public Builder module(VideoSetViewContract model) {
      this.module = si.d_2.a(model);
      return this;
    }

    @Override
    public Builder appComponent(jf.a_2 appComponent) {
      this.appComponent = si.d_2.a(appComponent);
      return this;
    }

    @Override
    public VideoSetInjector build() {
      if (appComponent == null) {
        throw new IllegalStateException(jf.a_2.class.getCanonicalName() + " must be set");
      }
      if (module == null) {
        throw new IllegalStateException(
            VideoSetViewContract.class.getCanonicalName() + " must be set");
      }

      return new VideoSetComponent(this);
    }
  }
}
