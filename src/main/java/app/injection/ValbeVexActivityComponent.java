package app.injection;

import com.android.theme.xiu.app.pet.wallpaper.ValbeVexActivity;

/**
 * Injects the presenter of one ValbeVexActivity.
 */
public interface ValbeVexActivityComponent {

    void inject(ValbeVexActivity activity);
}
