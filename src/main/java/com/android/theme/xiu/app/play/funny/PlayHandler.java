package com.android.theme.xiu.app.play.funny;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

/**
 * Main-thread handler of the play page. It holds the page weakly, so messages still queued after
 * the page is gone do not keep it alive.
 */
public class PlayHandler extends Handler {

    private final WeakReference<Fragment> fragmentRef;

    public PlayHandler(Fragment fragment) {
        super(Looper.getMainLooper());
        this.fragmentRef = new WeakReference<>(fragment);
    }

    /**
     * The page, or null once it has been collected.
     */
    public Fragment getFragment() {
        return fragmentRef.get();
    }
}
