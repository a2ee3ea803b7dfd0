package app.di;

import com.android.theme.xiu.app.account.edit.UserInfoEditModel;
import useredit.UserInfoEditModelContract;
import useredit.UserInfoEditView;

public class UserInfoEditModule {
  private UserInfoEditView delegate;

  public UserInfoEditModule(UserInfoEditView delegate) {
    this.delegate = delegate;
  }

  /**
   * Returns its argument unchanged, typed as UserInfoEditModelContract. A null input gives a null
   * result.
   */
  UserInfoEditModelContract asContract(UserInfoEditModel delegate) {
    return delegate;
  }

  UserInfoEditView getDelegate() {
    return delegate;
  }
}
