/*
 * Declares the single method through which an AboutUsActivity receives its dependencies.
 */
package app.injection;

import com.android.theme.xiu.app.about.AboutUsActivity;

public interface AboutUsActivityComponent {
    void inject(AboutUsActivity activity);
}
