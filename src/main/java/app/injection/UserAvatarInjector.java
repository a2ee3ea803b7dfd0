/*
 * Declares the interface DaggerUserAvatarComponent implements, injecting a UserAvatarActivity.
 */
package app.injection;

import com.android.theme.xiu.app.account.avatar.UserAvatarActivity;

public interface UserAvatarInjector {

  void inject(UserAvatarActivity activity);

}
