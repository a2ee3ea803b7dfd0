/*
 * Declares the one injection entry point for a VideoListFragment.
 */
package app.injection;

import com.android.theme.xiu.app.videolist.VideoListFragment;

public interface VideoListInjector
{
    void inject(VideoListFragment fragment);
}
