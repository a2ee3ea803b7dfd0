package app.injection;

import com.android.theme.xiu.app.wallpaper.create.HomeCreateFragment;

/**
 * Injects the presenter into a HomeCreateFragment.
 */
public interface HomeCreateFragmentComponent {
    void inject(HomeCreateFragment fragment);
}
