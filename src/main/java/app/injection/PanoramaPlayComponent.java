/*
 * Declares injection into a PanoramaPlayFragment, with a Builder whose setters take an
 * AppComponent and a PanoramaModule and whose build() returns the component.
 */
package app.injection;

import com.android.theme.xiu.app.play.panorama.PanoramaPlayFragment;
import com.jess.arms.di.component.AppComponent;
import app.panorama.PanoramaModule;

public interface PanoramaPlayComponent {
    void inject(PanoramaPlayFragment component);

    public interface Builder {
        Builder appComponent(AppComponent component);
        Builder panoramaModule(PanoramaModule module);
        PanoramaPlayComponent build();
    }
}
