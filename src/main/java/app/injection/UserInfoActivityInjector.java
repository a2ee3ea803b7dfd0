/*
 * Declares one method that takes a UserInfoActivity to be injected, with no other members.
 */
package app.injection;

import com.android.theme.xiu.app.account.userinfo.UserInfoActivity;

public interface UserInfoActivityInjector {
  void inject(UserInfoActivity activity);
}
