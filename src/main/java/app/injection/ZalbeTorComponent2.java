package app.injection;

import app.zalbetor.ZalbeTorView;
import com.android.theme.xiu.app.setskin.search.ZalbeTorActivity;

public interface ZalbeTorComponent2 {

    void inject(ZalbeTorActivity fragment);

    /**
     * Setters return the builder for chaining. build() yields the ZalbeTorComponent2.
     */
    interface ZalbeTorComponentBuilder {
        ZalbeTorComponentBuilder setAppComponent(jf.a_2 appComponent);

        ZalbeTorComponentBuilder setModule(ZalbeTorView androidModule);

        ZalbeTorComponent2 build();
    }
}
