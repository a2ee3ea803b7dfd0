/*
 * Produces a SelectPetApi: get() fetches a SelectPetActivityModel from modelProvider and returns
 * it via SelectPetModule.asContract, which hands back the same object. The static provide and
 * proxyPresentationBinding carry this path, so callers can use them without a factory instance;
 * get() only supplies the stored module and provider.
 */
package app.di;

import com.android.theme.xiu.app.pet.SelectPetActivityModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import selectpet.SelectPetApi;

public final class SelectPetPresenterFactory implements Factory<SelectPetApi> {
  private final SelectPetModule module;
  private final Provider<SelectPetActivityModel> modelProvider;

  public SelectPetPresenterFactory(SelectPetModule module,
      Provider<SelectPetActivityModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static SelectPetPresenterFactory create(SelectPetModule module,
      Provider<SelectPetActivityModel> modelProvider) {
    return new SelectPetPresenterFactory(module, modelProvider);
  }

  public static SelectPetApi provide(SelectPetModule instance,
      Provider<SelectPetActivityModel> modelProvider) {
    return proxyPresentationBinding(instance, modelProvider.get());
  }

  /**
   * Proxies {@link SelectPetModule#asContract(SelectPetActivityModel)}.
   */
  public static SelectPetApi proxyPresentationBinding(SelectPetModule instance,
      SelectPetActivityModel delegate) {
    // Throws NullPointerException with this message when the provider gave null, since asContract
    // returns its argument.
    return Preconditions.checkNotNull(instance.asContract(delegate), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SelectPetApi get() {
    return provide(module, modelProvider);
  }
}
