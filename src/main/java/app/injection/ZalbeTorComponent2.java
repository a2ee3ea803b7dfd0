package app.injection;

import app.zalbetor.ZalbeTorView;
import com.android.theme.xiu.app.setskin.search.ZalbeTorActivity;
import com.jess.arms.di.component.AppComponent;

public interface ZalbeTorComponent2 {

    void inject(ZalbeTorActivity fragment);

    /**
     * Setters return the builder for chaining. build() yields the ZalbeTorComponent2.
     */
    interface ZalbeTorComponentBuilder {
        ZalbeTorComponentBuilder setAppComponent(AppComponent appComponent);

        ZalbeTorComponentBuilder setModule(ZalbeTorView androidModule);

        ZalbeTorComponent2 build();
    }
}
