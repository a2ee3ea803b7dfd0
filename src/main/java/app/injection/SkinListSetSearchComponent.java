/*
 * Declares the entry point that injects dependencies into a SkinListSetSearchActivity.
 */
package app.injection;

import com.android.theme.xiu.app.setskin.search.SkinListSetSearchActivity;

public interface SkinListSetSearchComponent {
    void inject(SkinListSetSearchActivity fragment);
}
