/*
 * Injection contract for PhotoVideoFragment, paired with a builder contract.
 */
package app.injection;

import com.android.theme.xiu.app.photovideo.PhotoVideoFragment;
import com.android.theme.xiu.app.photovideo.PhotoVideoView;
import com.jess.arms.di.component.AppComponent;

public interface PhotoVideoInjector {
    void inject(PhotoVideoFragment fragment);

    /**
     * Takes the app component and a PhotoVideoView as its module before build() returns the
     * injector.
     */
    interface Builder {
        Builder component(AppComponent appComponent);

        Builder module(PhotoVideoView module);

        PhotoVideoInjector build();
    }
}
