/*
 * Injection contract for LocalPhotoFragment, paired with a builder contract.
 */
package app.injection;

import com.android.theme.xiu.app.localfile.photo.LocalPhotoFragment;
import com.jess.arms.di.component.AppComponent;
import contract.PhotoView;

public interface LocalPhotoFragmentInjector {
    void inject(LocalPhotoFragment fragment);

    /**
     * Implementations collect the app component and a PhotoView, then build the injector.
     */
    interface Builder {
        Builder component(AppComponent appComponent);

        Builder module(PhotoView module);

        LocalPhotoFragmentInjector build();
    }
}
