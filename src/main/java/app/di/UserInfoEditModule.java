package app.di;

import com.android.theme.xiu.app.account.edit.UserInfoEditModel;
import editcontract.EditDataHelper;
import editcontract.PermissionUtil;

public class UserInfoEditModule {
  private PermissionUtil delegate;

  public UserInfoEditModule(PermissionUtil delegate) {
    this.delegate = delegate;
  }

  /**
   * Returns its argument unchanged, typed as EditDataHelper. A null input gives a null
   * result.
   */
  EditDataHelper asContract(UserInfoEditModel delegate) {
    return delegate;
  }

  PermissionUtil getDelegate() {
    return delegate;
  }
}
