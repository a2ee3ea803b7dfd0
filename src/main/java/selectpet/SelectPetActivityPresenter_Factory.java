package selectpet;

import com.android.theme.xiu.app.pet.SelectPetActivityPresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import si.b_2;

import ti.a_2;

public final class SelectPetActivityPresenter_Factory implements b_2<SelectPetActivityPresenter> {
  private final a_2<SelectPetApi> selectPetApiProvider;

  private final a_2<SelectPetView> selectPetViewProvider;

  private final a_2<RxErrorHandler> errorHandlerProvider;

  public SelectPetActivityPresenter_Factory(
      a_2<SelectPetApi> selectPetApiProvider,
      a_2<SelectPetView> selectPetViewProvider,
      a_2<RxErrorHandler> errorHandlerProvider) {
    this.selectPetApiProvider = selectPetApiProvider;
    this.selectPetViewProvider = selectPetViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public SelectPetActivityPresenter get() {
    // Each call returns a fresh presenter; nothing is cached.
    return provideInstance(selectPetApiProvider, selectPetViewProvider, errorHandlerProvider);
  }

  /**
   * Same as calling the constructor with the three providers.
   */
  public static SelectPetActivityPresenter_Factory create(
      a_2<SelectPetApi> selectPetApiProvider,
      a_2<SelectPetView> selectPetViewProvider,
      a_2<RxErrorHandler> errorHandlerProvider) {
    return new SelectPetActivityPresenter_Factory(
        selectPetApiProvider, selectPetViewProvider, errorHandlerProvider);
  }

  public static SelectPetActivityPresenter provideInstance(
      a_2<SelectPetApi> selectPetApiProvider,
      a_2<SelectPetView> selectPetViewProvider,
      a_2<RxErrorHandler> errorHandlerProvider) {
    // Api and view are fixed at construction; the error handler is set only after the constructor
    // returns, so constructor code must not use it.
    SelectPetActivityPresenter instance =
        new SelectPetActivityPresenter(selectPetApiProvider.get(), selectPetViewProvider.get());
    com.android.theme.xiu.app.pet.SelectPetActivityPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }
}
