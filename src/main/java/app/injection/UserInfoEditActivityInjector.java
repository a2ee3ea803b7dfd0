/*
 * Declares one method that takes a UserInfoEditActivity to be injected, with no other members.
 */
package app.injection;

import com.android.theme.xiu.app.account.edit.UserInfoEditActivity;

public interface UserInfoEditActivityInjector {
  void inject(UserInfoEditActivity activity);
}
