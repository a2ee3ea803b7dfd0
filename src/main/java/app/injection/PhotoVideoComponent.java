package app.injection;

import android.app.Application;

import com.android.theme.xiu.app.photovideo.BaseVideoFragment_MembersInjector;
import com.android.theme.xiu.app.photovideo.PhotoVideoFragment;
import com.android.theme.xiu.app.photovideo.PhotoVideoModel;
import com.android.theme.xiu.app.photovideo.PhotoVideoModel_Factory;
import com.android.theme.xiu.app.photovideo.PhotoVideoPresenter;
import com.android.theme.xiu.app.photovideo.PhotoVideoPresenter_Factory;
import com.android.theme.xiu.app.photovideo.PhotoVideoView;
import com.google.gson.Gson;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires PhotoVideoFragment to its presenter. The view comes straight from the builder, and the
 * model needs config, Gson and Application.
 */
public final class PhotoVideoComponent implements PhotoVideoInjector {
  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private ConfigProvider configProvider;

  private ti.a_2<PhotoVideoModel> modelProvider;

  private ti.a_2<PhotoVideoView> contractProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private ti.a_2<PhotoVideoPresenter> presenterProvider;

  public static Builder builder() {
    return new PhotoVideoComponentBuilder();
  }

  /**
   * The three app-level providers must exist before the model factory receives them. The model and
   * contract must exist before the presenter factory.
   */
  private void initialize(final PhotoVideoComponentBuilder builder) {
    this.configProvider = new ConfigProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.modelProvider =
            si.a_2.b(
                    PhotoVideoModel_Factory.create(configProvider, gsonProvider, applicationProvider));
    // Uses the PhotoVideoView passed to module(), not a view produced by a module.
    this.contractProvider = si.c_2.a(builder.contract);
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.presenterProvider =
            si.a_2.b(
                    PhotoVideoPresenter_Factory.create((ti.a_2) modelProvider, contractProvider, errorHandlerProvider));
  }

  /**
   * The presenter goes in through the base video fragment's injector rather than the shared base
   * helper the activity components call.
   */
  private PhotoVideoFragment injectPhotoVideoFragment(PhotoVideoFragment instance) {
    BaseVideoFragment_MembersInjector.injectPresenter(
            instance, (PhotoVideoPresenter) presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(PhotoVideoFragment fragment) {
    injectPhotoVideoFragment(fragment);
  }

  private PhotoVideoComponent(PhotoVideoComponentBuilder builder) {
    initialize(builder);
  }

  private static final class PhotoVideoComponentBuilder implements Builder {
    private jf.a_2 appComponent;

    private PhotoVideoView contract;

    private PhotoVideoComponentBuilder() {}

    @Override
    public PhotoVideoInjector build() {
      if (appComponent == null) {
        throw new IllegalStateException(jf.a_2.class.getCanonicalName() + " must be set");
      }
      if (contract == null) {
        throw new IllegalStateException(PhotoVideoView.class.getCanonicalName() + " must be set");
      }
      return new PhotoVideoComponent(this);
    }

    @Override
    public PhotoVideoComponentBuilder component(jf.a_2 component) {
      this.appComponent = si.d_2.a(component);
      return this;
    }

    @Override
    public PhotoVideoComponentBuilder module(PhotoVideoView module) {
      this.contract = si.d_2.a(module);
      return this;
    }
  }

  private static class ApplicationProvider implements ti.a_2<Application> {
    private final jf.a_2 appComponent;

    ApplicationProvider(jf.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Each get() calls appComponent again; nothing is cached in these providers.
     */
    @Override
    public Application get() {
      return si.d_2.b(
              appComponent.c(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ConfigProvider implements ti.a_2<lf.h_2> {
    private final jf.a_2 appComponent;

    ConfigProvider(jf.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public lf.h_2 get() {
      return si.d_2.b(
              appComponent.h(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements ti.a_2<RxErrorHandler> {
    private final jf.a_2 appComponent;

    ErrorHandlerProvider(jf.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return si.d_2.b(
              appComponent.e(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements ti.a_2<Gson> {
    private final jf.a_2 appComponent;

    GsonProvider(jf.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return si.d_2.b(
              appComponent.d(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
