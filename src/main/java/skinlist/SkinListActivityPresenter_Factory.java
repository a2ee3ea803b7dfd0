package skinlist;

import com.android.theme.xiu.app.setskin.list.skinactivity.SkinListActivityPresenter;
import com.android.theme.xiu.app.setskin.list.skinactivity.SkinListActivityPresenter_MembersInjector;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SkinListActivityPresenter_Factory implements Factory<SkinListActivityPresenter> {
  private final Provider<SkinListModel2> modelProvider;

  private final Provider<SkinListView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public SkinListActivityPresenter_Factory(Provider<SkinListModel2> modelProvider,
      Provider<SkinListView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public SkinListActivityPresenter get() {
    return provideInstance(modelProvider, viewProvider, errorHandlerProvider);
  }

  public static SkinListActivityPresenter provideInstance(Provider<SkinListModel2> modelProvider,
      Provider<SkinListView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    SkinListActivityPresenter instance = new SkinListActivityPresenter(modelProvider.get(), viewProvider.get());
    SkinListActivityPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  public static SkinListActivityPresenter_Factory create(Provider<SkinListModel2> modelProvider,
      Provider<SkinListView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider) {
    return new SkinListActivityPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider);
  }
}
