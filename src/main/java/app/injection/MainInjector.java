/*
 * Declares a single inject method that receives a MainActivity.
 */
package app.injection;

import com.android.theme.xiu.app.main.MainActivity;

public interface MainInjector {
    void inject(MainActivity activity);
}
