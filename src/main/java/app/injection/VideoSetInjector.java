/*
 * Declares injection of a VideoSetActivity and a fluent builder contract: appComponent and module
 * each return the builder for chaining, and build produces the injector.
 */
package app.injection;

import app.setcallvideo.di.VideoSetViewContract;
import com.android.theme.xiu.app.setcallvideo.VideoSetActivity;
import com.jess.arms.di.component.AppComponent;

public interface VideoSetInjector
{
    void inject(VideoSetActivity videoSetActivity);

    interface Builder
    {
        VideoSetInjector.Builder appComponent(AppComponent appComponent);

        VideoSetInjector.Builder module(VideoSetViewContract videoSetViewContract);

        VideoSetInjector build();
    }
}
