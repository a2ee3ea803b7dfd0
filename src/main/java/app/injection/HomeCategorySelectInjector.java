/*
 * Declares the one injection entry point for a HomeCategorySelectActivity.
 */
package app.injection;

import com.android.theme.xiu.app.account.personal.splash.HomeCategorySelectActivity;

public interface HomeCategorySelectInjector
{
    void inject(HomeCategorySelectActivity activity);
}
