/*
 * Assembles the model and presenter for the photo and video screen and hands the presenter to a
 * PhotoVideoFragment. The builder needs an AppComponent and a PhotoVideoView. initialize feeds the
 * AppComponent's repository manager, Gson and Application into the model factory, then combines
 * the memoized model, the supplied view and the error handler in the presenter factory. inject()
 * stores the presenter through BaseVideoFragment_MembersInjector. One component yields one model
 * and one presenter, reused for every fragment it injects.
 */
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
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PhotoVideoComponent implements PhotoVideoInjector {
  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private ConfigProvider configProvider;

  private Provider<PhotoVideoModel> modelProvider;

  private Provider<PhotoVideoView> contractProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private Provider<PhotoVideoPresenter> presenterProvider;

  public static Builder builder() {
    return new PhotoVideoComponentBuilder();
  }

  /**
   * The adapters must exist before the model factory captures them, and the model provider must
   * exist before the presenter factory; reordering these lines would pass null providers.
   */
  private void initialize(final PhotoVideoComponentBuilder builder) {
    this.configProvider = new ConfigProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.modelProvider =
            DoubleCheck.provider(
                    PhotoVideoModel_Factory.create(configProvider, gsonProvider, applicationProvider));
    // Wraps the caller's view object; build() has already ensured it is non-null, so the factory
    // never sees null here.
    this.contractProvider = InstanceFactory.create(builder.contract);
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.presenterProvider =
            DoubleCheck.provider(
                    PhotoVideoPresenter_Factory.create((Provider) modelProvider, contractProvider, errorHandlerProvider));
  }

  private PhotoVideoFragment injectPhotoVideoFragment(PhotoVideoFragment instance) {
    // The first get() builds the model and presenter through the adapters; later calls return that
    // same presenter.
    BaseVideoFragment_MembersInjector.injectPresenter(
            instance, presenterProvider.get());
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
    private AppComponent appComponent;

    private PhotoVideoView contract;

    private PhotoVideoComponentBuilder() {}

    @Override
    public PhotoVideoInjector build() {
      // The setters throw on null themselves, so these checks only fire when component() or
      // module() was never called.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      if (contract == null) {
        throw new IllegalStateException(PhotoVideoView.class.getCanonicalName() + " must be set");
      }
      return new PhotoVideoComponent(this);
    }

    @Override
    public PhotoVideoComponentBuilder component(AppComponent component) {
      // Calling this again replaces the earlier AppComponent; the last value set before build() is
      // the one used.
      this.appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public PhotoVideoComponentBuilder module(PhotoVideoView module) {
      this.contract = Preconditions.checkNotNull(module);
      return this;
    }
  }

  /**
   * Each get() asks the AppComponent again and does not cache; a null from application() raises
   * NullPointerException rather than reaching the model.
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
   * Reads the repository manager anew on each call; only the model factory uses it.
   */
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
   * Gson follows the same pattern: it is read on each call and null is rejected. Only the model
   * factory consumes it, and because the model is memoized it is read once per component.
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
