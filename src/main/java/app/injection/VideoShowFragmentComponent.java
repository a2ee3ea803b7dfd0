package app.injection;

import com.android.theme.xiu.app.wallpaper.ldx.VideoShowFragment;

/**
 * Injects the presenter into a VideoShowFragment.
 */
public interface VideoShowFragmentComponent {
    void inject(VideoShowFragment fragment);
}
