/*
 * Keeps the SelectPetView passed to the constructor for getDelegate and exposes a
 * SelectPetActivityModel as SelectPetApi by returning it unchanged.
 */
package app.di;

import com.android.theme.xiu.app.pet.SelectPetActivityModel;
import selectpet.SelectPetApi;
import selectpet.SelectPetView;

public class SelectPetModule {
  private SelectPetView delegate;

  public SelectPetModule(SelectPetView delegate) {
    this.delegate = delegate;
  }

  SelectPetApi asContract(SelectPetActivityModel delegate) {
    return delegate;
  }

  SelectPetView getDelegate() {
    return delegate;
  }
}
