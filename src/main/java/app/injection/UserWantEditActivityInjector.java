/*
 * Declares one inject method that takes a UserWantEditActivity.
 */
package app.injection;

import com.android.theme.xiu.app.search.want.UserWantEditActivity;

public interface UserWantEditActivityInjector {

  void inject(UserWantEditActivity activity);

}
