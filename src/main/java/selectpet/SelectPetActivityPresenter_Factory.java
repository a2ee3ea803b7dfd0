/*
 * Dagger factory that creates a new SelectPetActivityPresenter on each get(). The model contract
 * and the view are passed to the constructor, and the RxErrorHandler is set afterwards by member
 * injection, so the presenter cannot rely on it inside its constructor.
 */
package selectpet;

import com.android.theme.xiu.app.pet.SelectPetActivityPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectPetActivityPresenter_Factory implements Factory<SelectPetActivityPresenter> {
  /**
   * Supplies the model contract implementation that is handed to the presenter's constructor.
   */
  private final Provider<SelectPetApi> selectPetApiProvider;

  private final Provider<SelectPetView> selectPetViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  public SelectPetActivityPresenter_Factory(
      Provider<SelectPetApi> selectPetApiProvider,
      Provider<SelectPetView> selectPetViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    this.selectPetApiProvider = selectPetApiProvider;
    this.selectPetViewProvider = selectPetViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public SelectPetActivityPresenter get() {
    return provideInstance(selectPetApiProvider, selectPetViewProvider, errorHandlerProvider);
  }

  /**
   * Only stores the providers; none is called until an instance is requested.
   */
  public static SelectPetActivityPresenter_Factory create(
      Provider<SelectPetApi> selectPetApiProvider,
      Provider<SelectPetView> selectPetViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    return new SelectPetActivityPresenter_Factory(
        selectPetApiProvider, selectPetViewProvider, errorHandlerProvider);
  }

  public static SelectPetActivityPresenter provideInstance(
      Provider<SelectPetApi> selectPetApiProvider,
      Provider<SelectPetView> selectPetViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider) {
    // Whether the api and view are shared between presenter instances depends on how their
    // providers are scoped, not on this factory.
    SelectPetActivityPresenter instance =
        new SelectPetActivityPresenter(selectPetApiProvider.get(), selectPetViewProvider.get());
    com.android.theme.xiu.app.pet.SelectPetActivityPresenter_MembersInjector.injectMErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
