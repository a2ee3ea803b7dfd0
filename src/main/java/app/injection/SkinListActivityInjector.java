/*
 * Declares one method that injects a SkinListActivity's members.
 */
package app.injection;

import com.android.theme.xiu.app.setskin.list.skinactivity.SkinListActivity;

public interface SkinListActivityInjector {
    void inject(SkinListActivity skinListActivity);
}
